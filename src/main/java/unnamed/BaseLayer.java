package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** A layer of an animation: keeps the keyframe animations its contents add. */
public abstract class BaseLayer {
  public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

  public void addAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
    if (animation != null) {
      animations.add(animation);
    }
  }

  public void removeAnimation(BaseKeyframeAnimation<?, ?> animation) {
    animations.remove(animation);
  }
}
