package unnamed;

import com.airbnb.lottie.L;

/** Named trace sections around drawing, handed on to the served Lottie's tracing (L). */
public final class Trace {
    private Trace() {
    }

    public static void beginSection(String section) {
        L.beginSection(section);
    }

    public static void endSection(String section) {
        L.endSection(section);
    }
}
