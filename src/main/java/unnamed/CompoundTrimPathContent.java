package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim paths of one shape (Lottie's CompoundTrimPathContent, whose addTrimPath is
 * package-private): addTrimPath adds one, apply trims an outline by each in turn.
 */
public class CompoundTrimPathContent {
    public final List<TrimPathContent> trimPaths = new ArrayList<>();

    public void addTrimPath(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

    public void apply(Path path) {
        for (int i = 0; i < trimPaths.size(); i++) {
            trimPaths.get(i).apply(path);
        }
    }
}
