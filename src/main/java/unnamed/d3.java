package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.LottieValueCallback;

/**
 * A keyframe animation under the obfuscated names that RoundedRectangleContent uses: a adds a
 * listener, h is the current value, m sets the value callback.
 */
public abstract class d3<K, A> {

    /** Told (a) when the animation's value changes. */
    public interface b {
        void a();
    }

    public abstract void a(b listener);

    public abstract A h();

    public abstract void m(@Nullable LottieValueCallback<A> callback);
}
