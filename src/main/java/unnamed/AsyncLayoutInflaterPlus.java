/*
 * Inflates layouts on a shared background pool and delivers each result through a Handler bound to
 * the thread that built this object. inflate() fills a pooled InflateRequest, wraps it in an
 * InflateTask and submits it. The task inflates off-thread and posts the request to the handler.
 * The handler callback inflates again if the background attempt failed, calls the listener,
 * recycles the request and counts down the caller's latch. cancel() and the task compete through
 * the task's claimed flag, so only one of them takes charge of a given request.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.util.Pools;
import androidx.core.view.LayoutInflaterCompat;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 功能描述  AsyncLayoutInflater增强类
 *
 * @className AsyncLayoutInflaterPlus
 */
public class AsyncLayoutInflaterPlus {

    public static final String TAG = "AsyncLayoutInflaterPlus";

    public LayoutInflater inflater;
    public Handler handler;
    /**
     * Together with future, this holds only the latest submission; each inflate() call replaces
     * both, so cancel() and isInflating() act on that request alone.
     */
    public InflateTask currentTask;

    /**
     * Pool size is max(2, cores - 2): 8 cores give 6 threads, 2 or 3 cores give 2. The executor is
     * static and shared by every instance.
     */
    public static ExecutorService inflateExecutor =
        ExecutorFactory.newFixedThreadPool(
                Math.max(2, Runtime.getRuntime().availableProcessors() - 2),
                "\u200bcom.fzy.agriculture.utils.asyncinflate.AsyncLayoutInflaterPlus");

    /**
     * Keeps up to 10 idle requests for reuse; a request released when the pool is full is simply
     * dropped.
     */
    public static Pools.SynchronizedPool<InflateRequest> requestPool =
        new Pools.SynchronizedPool<InflateRequest>(10);

    public Future<?> future;

    public interface OnInflateListener {
        void onInflateFinished(@NonNull View view, @LayoutRes int resid, @Nullable ViewGroup parent,
                               int requestId);
    }

    public AsyncLayoutInflaterPlus(@NonNull Context context) {
        inflater = new PrefixedLayoutInflater(context);
        // The callback field initializer has already run before this constructor body, so the
        // Handler gets a non-null callback; with no Looper argument it binds to the current
        // thread's looper.
        handler = new Handler(callback);
    }

    public void cancel() {
        // Interrupts the inflation if it is running, or keeps it from starting.
        future.cancel(true);
        InflateTask task = currentTask;
        // If the task has not claimed the request yet, cancel takes it: it releases latch waiters
        // and recycles the request, and the listener is never called. If run() already claimed it,
        // the task still posts its result.
        if (task.claimed.compareAndSet(false, true)) {
            task.request.latch.countDown();
            recycleRequest(task.request);
        }
    }

    @UiThread
    public void inflate(@LayoutRes int resid, @Nullable ViewGroup parent,
                        @NonNull CountDownLatch countDownLatch,
                        @NonNull OnInflateListener callback, int requestId) {
        if (callback == null) {
            throw new NullPointerException("callback argument may not be null!");
        }
        InflateRequest request = obtainRequest();
        request.owner = this;
        request.resid = resid;
        request.parent = parent;
        request.listener = callback;
        request.latch = countDownLatch;
        request.requestId = requestId;

        // A new task per call, so each request gets its own claimed flag.
        currentTask = new InflateTask(request);
        future = inflateExecutor.submit(currentTask);
    }

    public boolean isInflating() {
        // True only while the background task runs.
        return currentTask.isStarted();
    }

    public Handler.Callback callback = new Handler.Callback() {
        // Shared across messages; this works because the handler dispatches its messages one at a
        // time on its looper thread.
        InflateRequest request;

        @Override
        public boolean handleMessage(Message msg) {
            try {
                request = (InflateRequest) msg.obj;
                // A null view means background inflation threw, so it is retried here on the
                // handler's thread.
                if (request.view == null) {
                    request.view = inflater
                            .inflate(request.resid, request.parent, false);
                }
                request.listener.onInflateFinished(request.view, request.resid, request.parent,
                    request.requestId);

                recycleRequest(request);
            }catch (Exception e){
                Log.e(TAG, "Failed to inflate or deliver layout on the UI thread", e);
                // The request is recycled on both paths. recycleRequest does not clear latch, so
                // the finally block can still count it down.
                recycleRequest(request);
            }finally {
                request.latch.countDown();
            }
            return true;
        }
    };

    public InflateRequest obtainRequest() {
        InflateRequest obj = requestPool.acquire();
        if (obj == null) {
            obj = new InflateRequest();
        }
        return obj;
    }

    /**
     * Drops view, parent and listener references so pooled requests do not keep them alive; latch
     * is overwritten on the next inflate().
     */
    public void recycleRequest(InflateRequest request) {
        request.listener = null;
        request.owner = null;
        request.parent = null;
        request.resid = 0;
        request.view = null;
        request.requestId = 0;
        requestPool.release(request);
    }

    public class InflateTask implements Runnable {
        public InflateRequest request;
        public volatile boolean started;
        /**
         * Whoever first flips this from false to true, run() or cancel(), owns the request.
         */
        private final AtomicBoolean claimed = new AtomicBoolean(false);

        public InflateTask(InflateRequest request) {
            this.request = request;
        }

        public boolean isStarted() {
            return started;
        }

        @Override
        public void run() {
            // cancel() got here first and has already recycled the request.
            if (!claimed.compareAndSet(false, true)) {
                return;
            }
            // Set before inflating and cleared right after posting, so a request waiting for
            // delivery on the handler reports not inflating.
            started = true;
            try {
                // attachToRoot is false: parent only supplies layout params, and the listener
                // decides where to add the view.
                request.view = getInflater(request.owner).inflate(request.resid, request.parent, false);
            } catch (RuntimeException ex) {
                // retry on the UI thread
                Log.w(TAG, "Failed to inflate resource in the background! Retrying on the UI thread",
                        ex);
            }
            // Posted even when inflation failed, so the handler can retry it.
            Message.obtain(getHandler(request.owner), 0, request).sendToTarget();
            started = false;
        }
    }

    public static class InflateRequest {
        public AsyncLayoutInflaterPlus owner;
        public int resid;
        public int requestId;
        public View view;
        public ViewGroup parent;
        public OnInflateListener listener;
        public CountDownLatch latch;
    }

    public static class PrefixedLayoutInflater extends LayoutInflater {

        /**
         * Tried in order for unqualified tags, so "TextView" resolves to android.widget.TextView
         * before the base class's lookup.
         */
        public static final String[] sPrefixes = {
                "android.widget.",
                "android.webkit.",
                "android.app."
        };

        public PrefixedLayoutInflater(Context context) {
            super(context);
            // Using the AppCompat delegate as Factory2 lets it substitute AppCompat widgets, just
            // as inflation through the activity would.
            if (context instanceof AppCompatActivity) {
                AppCompatDelegate delegate = ((AppCompatActivity) context).getDelegate();
                if (delegate instanceof LayoutInflater.Factory2) {
                    LayoutInflaterCompat.setFactory2(this, (LayoutInflater.Factory2) delegate);
                }
            }
        }

        @Override
        public LayoutInflater cloneInContext(Context context) {
            // Clones keep the prefix lookup and, for an AppCompatActivity context, the factory.
            return new PrefixedLayoutInflater(context);
        }

        @Override
        public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            for (String prefix : sPrefixes) {
                try {
                    View view = createView(name, prefix, attrs);
                    if (view != null) {
                        return view;
                    }
                } catch (ClassNotFoundException e) {
                    // In this case we want to let the base class take a crack
                    // at it.
                }
            }
            // Falls back to LayoutInflater's own lookup, which uses the "android.view." prefix.
            return super.onCreateView(name, attrs);
        }

    }

    public static Handler getHandler(AsyncLayoutInflaterPlus asyncLayoutInflater) {
        return asyncLayoutInflater.handler;
    }

    public static LayoutInflater getInflater(AsyncLayoutInflaterPlus asyncLayoutInflater) {
        return asyncLayoutInflater.inflater;
    }

    /**
     * Shuts down the static pool for every instance; later submissions are rejected.
     */
    public void shutdown() {
        if (inflateExecutor != null) {
            inflateExecutor.shutdown();
        }
    }

}
