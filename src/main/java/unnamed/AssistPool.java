/*
 * Holds one model per download task id, made by the supplied Creator. The first model created goes
 * into the primary field and later ones into a SparseArray keyed by task id. create stores a new
 * model, acquire looks one up and leaves it held, and take removes it from the pool. The
 * alwaysRecover flag decides whether acquire builds a missing model instead of returning null.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.assist.ListenerAssist;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AssistPool<T extends AssistPool.Identifiable> implements ListenerAssist {

    /**
     * Replaced only under the pool's lock; holds at most one model and is checked before the cache
     * by every lookup.
     */
    public volatile T primary;
    public final SparseArray<T> cache = new SparseArray<>();

    public final Creator<T> factory;
    /**
     * Tri-state: null means never set, which isAlwaysRecoverAssistModel treats as false and
     * setAlwaysRecoverAssistModelIfNotSet may still fill.
     */
    public Boolean alwaysRecover;

    public AssistPool(Creator<T> factory) {
        this.factory = factory;
    }

    /**
     * @return By its holding.
     */
    @NonNull
    public T create(@NonNull DownloadTask task, @Nullable BreakpointInfo bind) {
        // The factory runs outside the lock; only storing and binding are synchronized.
        final T model = factory.create(task.getId());

        // hold it
        synchronized (this) {
            if (primary == null) {
                primary = model;
            } else {
                // A second model for a task already in primary lands in the cache, and put
                // replaces any earlier cache entry with the same id.
                cache.put(task.getId(), model);
            }

            if (bind != null) {
                // bind
                model.bind(bind);
            }

            return model;
        }
    }

    /**
     * @return By its holding.
     */
    @Nullable
    public T acquire(@NonNull DownloadTask task, @Nullable BreakpointInfo bind) {
        final int assistExtraId = task.getId();

        T assistModel = null;
        synchronized (this) {
            if (primary != null && primary.getId() == assistExtraId) {
                assistModel = primary;
            }
        }

        // not found in primary, try cache.
        if (assistModel == null) {
            assistModel = cache.get(assistExtraId);
        }

        // Only here can acquire create a model: with the flag false or unset, a task never created
        // gives null.
        if (assistModel == null && isAlwaysRecoverAssistModel()) {
            // try to create a assist model.
            assistModel = create(task, bind);
        }

        return assistModel;
    }

    /**
     * @return Scattered.
     */
    @NonNull
    public T take(@NonNull DownloadTask task, @Nullable BreakpointInfo bind) {
        final int assistExtraId = task.getId();

        T assistModel = null;
        // fetch and scatter.
        synchronized (this) {
            if (primary != null && primary.getId() == assistExtraId) {
                assistModel = primary;
                primary = null;
            } else {
                // Removing an absent key from a SparseArray does nothing, so this branch also
                // works when the id is missing.
                assistModel = cache.get(assistExtraId);
                cache.remove(assistExtraId);
            }
        }

        // A task that was never held still gets a fresh, bound model, but that model is not stored
        // in the pool.
        if (assistModel == null) {
            assistModel = factory.create(assistExtraId);

            if (bind != null) {
                assistModel.bind(bind);
            }
        }

        return assistModel;
    }

    @Override
    public boolean isAlwaysRecoverAssistModel() {
        return alwaysRecover != null && alwaysRecover;
    }

    @Override
    public void setAlwaysRecoverAssistModel(boolean alwaysRecoverAssistModel) {
        alwaysRecover = alwaysRecoverAssistModel;
    }

    @Override
    public void setAlwaysRecoverAssistModelIfNotSet(boolean alwaysRecoverAssistModel) {
        // Keeps an explicit earlier choice and only fills the flag while it is still null.
        if (alwaysRecover == null) alwaysRecover = alwaysRecoverAssistModel;
    }

    public interface Identifiable {
        int getId();

        void bind(@NonNull BreakpointInfo info);
    }

    public interface Creator<T extends Identifiable> {
        T create(int id);
    }
}
