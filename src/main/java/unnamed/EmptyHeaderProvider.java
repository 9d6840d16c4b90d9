/*
 * Adds no headers: each call returns a new, empty, mutable map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements HeaderProvider {

    @Override
    public Map<String, String> addHeaders(String url) {
        return new HashMap<>();
    }
}
