package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/** The trim paths of one shape (obfuscated name): a adds one, b trims an outline by each in turn. */
public class j2 {
    public final List<TrimPathContent> trimPaths = new ArrayList<>();

    public void a(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

    public void b(Path path) {
        for (int i = 0; i < trimPaths.size(); i++) {
            trimPaths.get(i).apply(path);
        }
    }
}
