package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeTrimPath;

/**
 * A trim path content (obfuscated name): its type, c to be told of its changes, and apply, which
 * trims a finished outline (through j2).
 */
public interface b3 extends k2 {
    ShapeTrimPath.Type getType();

    void c(d3.b listener);

    void apply(Path path);
}
