package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * A content found along key paths (obfuscated name): c gives one of its properties (LottieProperty's keys) a
 * value callback, d resolves a key path against it.
 */
public interface s2 extends Content {
    <T> void c(T property, @Nullable LottieValueCallback<T> callback);

    void d(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);
}
