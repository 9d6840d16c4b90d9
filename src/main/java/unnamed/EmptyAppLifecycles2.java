/*
 * A no-op AppLifecycles whose attach, create and terminate callbacks all return immediately, so
 * registering it adds no application-level work.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

public class EmptyAppLifecycles2 implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {

    }


    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
