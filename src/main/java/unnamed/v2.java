package unnamed;

import android.graphics.Path;

/** A content that is an outline (obfuscated name). */
public interface v2 extends k2 {
    Path getPath();
}
