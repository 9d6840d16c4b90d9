package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/** A content that is an outline (obfuscated name). */
public interface v2 extends Content {
    Path getPath();
}
