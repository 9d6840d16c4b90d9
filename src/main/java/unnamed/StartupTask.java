/*
 * Contract for one startup task: its dependencies, whether it is enabled, its thread and executor,
 * whether the main thread waits, its priority and its work.
 */
package unnamed;

import androidx.annotation.IntRange;

import java.util.List;
import java.util.concurrent.Executor;

public interface StartupTask  {

    List<Class<? extends BooleanFlagBase>> getDependencies();


    boolean isEnabled();

    boolean isMainThread();

    boolean isAsyncInit();


    Executor getExecutor();

    boolean isWaitOnMainThread();


    void setCallback(VoidCallback callback);


    /**
     * The annotation limits priority to the range -2 through 19 inclusive.
     */
    @IntRange(from = -2L, to = 19L)
    int priority();

    void run();

    Runnable getRunnable();
}
