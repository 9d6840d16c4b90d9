package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated value over keyframes of K, giving values of A. Its progress (0..1 through the
 * composition) picks the keyframe and how far through it the value is; listeners are told of
 * each change of progress or of the value callback, which replaces the keyframes' value.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    /** Told each time the animation's value may have changed. */
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<? extends Keyframe<K>> keyframes;
    public final List<AnimationListener> listeners = new ArrayList<>();
    public float progress;
    @Nullable
    public LottieValueCallback<A> valueCallback;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public void setValueCallback(@Nullable LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    /** The keyframe the progress is in: the first that ends after it, else the last; null if none. */
    @Nullable
    public Keyframe<K> getCurrentKeyframe() {
        for (int i = 0; i < keyframes.size(); i++) {
            if (progress < keyframes.get(i).getEndProgress()) {
                return keyframes.get(i);
            }
        }
        return keyframes.isEmpty() ? null : keyframes.get(keyframes.size() - 1);
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        A value = keyframe == null ? null : getValue(keyframe, keyframe.getInterpolatedProgress(progress));
        return valueCallback == null ? value : valueCallback.getValue(progress, value);
    }

    /** The value keyframeProgress (0..1) of the way through keyframe. */
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
