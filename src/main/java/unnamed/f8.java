package unnamed;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

/** Key-path helpers under the obfuscated names RoundedRectangleContent calls. */
public final class f8 {
    private f8() {
    }

    /** Adds the content's own key path to accumulator when the searched keyPath ends with its name at depth. */
    public static void m(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath, s2 content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()));
        }
    }
}
