// Stand-in for the JPush SDK's record of shown in-app messages (a push service's SDK, not served by
// the registries here): a style can show a message while none of that style is on screen.
package cn.jpush.android.display;

import java.util.HashSet;
import java.util.Set;

public final class AdDisplayRecord {
    private static final AdDisplayRecord INSTANCE = new AdDisplayRecord();
    private final Set<Integer> shown = new HashSet<>();

    public static AdDisplayRecord getInstance() {
        return INSTANCE;
    }

    public synchronized boolean canDisplay(int styleType) {
        return !shown.contains(styleType);
    }

    public synchronized void onShown(int styleType) {
        shown.add(styleType);
    }

    public synchronized void onDismissed(int styleType) {
        shown.remove(styleType);
    }
}
