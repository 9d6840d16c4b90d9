package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/** A content that is an outline, which fills and strokes draw. */
public interface PathContent extends Content {
  Path getPath();
}
