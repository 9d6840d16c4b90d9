/*
 * Installs a hook on the main thread's ActivityThread.mH.mCallback through CallbackHookInstaller,
 * passing the trimmed, comma-split config; the static HOOKED flag records success, and once it is
 * true later calls return immediately.
 */
package unnamed;

import android.util.Log;

public class ActivityThreadHook {
  public static volatile boolean HOOKED = false;

  /**
   * Installs the ActivityThread.mH.mCallback hook once; {@code activityConfig} is split on commas.
   */
  public static void install(String activityConfig) {
    if (HOOKED) return;
    try {
      if (activityConfig == null) {
        activityConfig = "";
      } else {
        activityConfig = activityConfig.trim();
      }
      // The regex also removes blanks around each comma, so "a , b" becomes ["a", "b"]; a null
      // config is treated as empty.
      HOOKED = new CallbackHookInstaller(activityConfig.split("\\s*,\\s*")).hook();

      if (!HOOKED) {
        Log.i("booster", "Hook ActivityThread.mH.mCallback failed");
      }
    } catch (Throwable t) {
      Log.w("booster", "Hook ActivityThread.mH.mCallback failed", t);
    }
    if (HOOKED) {
      Log.i("booster", "Hook ActivityThread.mH.mCallback success!");
    }
  }
}
