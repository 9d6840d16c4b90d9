package unnamed;

import java.util.List;

/** A content of a shape layer (obfuscated name): b tells it the contents before and after it. */
public interface k2 {
    String getName();

    void b(List<k2> contentsBefore, List<k2> contentsAfter);
}
