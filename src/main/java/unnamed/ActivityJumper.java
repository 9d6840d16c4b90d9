/*
 * Starts an activity by class from any context, copying optional extras into the intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityJumper {

    /**
     * With no extras, the intent carries only the target class.
     */
    public static void startActivity(Context context, Class<? extends Activity> target) {
        startActivity(context, target, null);
    }

    /** A context that is no Activity starts the screen in a new task. */
    public static void startActivity(Context context, Class<? extends Activity> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
