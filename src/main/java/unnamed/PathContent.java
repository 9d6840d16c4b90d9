package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * A content that is an outline, which fills and strokes draw (Lottie's PathContent, which is
 * package-private).
 */
public interface PathContent extends Content {
  Path getPath();
}
