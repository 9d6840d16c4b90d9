package unnamed;

import android.graphics.Paint;

/** The Paint of a content, made with the given flags (e.g. Paint.ANTI_ALIAS_FLAG). */
public class FlagPaint extends Paint {
  public FlagPaint(int flags) {
    super(flags);
  }
}
