package unnamed;

import java.util.Map;

/** Gives the request headers to send for a URL. */
public interface HeaderProvider {
    Map<String, String> addHeaders(String url);
}
