package unnamed;

import java.util.Collections;

/** An animation without keyframes whose value is its value callback's alone (a fill's color filter). */
public class SimpleValueCallback<T> extends BaseKeyframeAnimation<T, T> {
  public SimpleValueCallback(LottieValueCallback<T> callback) {
    super(Collections.<Keyframe<T>>emptyList());
    setValueCallback(callback);
  }

  @Override
  public T getValue(Keyframe<T> keyframe, float keyframeProgress) {
    return keyframe.startValue;
  }
}
