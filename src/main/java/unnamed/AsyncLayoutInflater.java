/*
 * Inflates layouts on a shared background executor and delivers each result on the thread whose
 * looper the handler uses. inflateAsync fills a pooled request, wraps it in an InflateTask and
 * submits it; the task inflates without attaching and then posts the request to the handler. The
 * handler callback inflates again if no view came back, calls the listener, recycles the request
 * and counts down the caller's latch. A claimed flag on each task keeps cancel and run from both
 * taking the same request.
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

public class AsyncLayoutInflater {
    public static final String TAG = "AsyncLayoutInflaterPlus";
    public LayoutInflater inflater;
    public Handler handler;
    public InflateTask currentTask;
    public Future<?> future;
    /**
     * Shared by every instance and created with max(2, processors − 2), so 8 processors give 6 and
     * 2 or 3 processors give 2.
     */
    public static ExecutorService executor = ExecutorFactory.createExecutor(Math.max(2, Runtime.getRuntime().availableProcessors() - 2), "\u200bcom.weather.angling.slte.utlis.asyncinflate.AsyncLayoutInflaterPlus");

    /**
     * Keeps at most 10 idle requests for reuse; requests released beyond that are not kept.
     */
    public static Pools.SynchronizedPool<InflateRequest> requestPool = new Pools.SynchronizedPool<>(10);

    public Handler.Callback handlerCallback = new Handler.Callback() {
        AsyncLayoutInflater.InflateRequest request;

        @Override
        public boolean handleMessage(Message msg) {

            try {
                request = (InflateRequest) msg.obj;
                if (request.view == null) {
                    // A null view means the background inflate threw, so inflation is repeated
                    // here on the handler's thread.
                    request.view = inflater.inflate(request.layoutRes, request.parent, false);
                }
                request.callback.onInflateFinished(request.view, request.layoutRes, request.parent, request.extra);
                recycleRequest(request);
                return true;
            } catch (Exception e) {
                Log.e(TAG, "Failed to inflate or deliver layout on the UI thread", e);
                recycleRequest(request);
            } finally {
                // Runs on both paths, so a thread waiting on the latch is released whether or not
                // delivery succeeded.
                request.latch.countDown();
            }

            return true;

        }
    };

    /**
     * Cancels the future of the latest submission. If that task has not started, this claims it,
     * so run returns at once; the latch is then released and the request recycled here. If run
     * already claimed the task, the task keeps its request.
     */
    public void cancel() {
        future.cancel(true);
        InflateTask task = currentTask;
        if (task.claimed.compareAndSet(false, true)) {
            task.request.latch.countDown();
            recycleRequest(task.request);
        }
    }

    public AsyncLayoutInflater(@NonNull Context context) {
        this.inflater = new AsyncLayoutInflater.CompatLayoutInflater(context);
        // Handler(Callback) binds to the looper of the constructing thread, so the inflater must
        // be created on a looper thread, normally the UI thread.
        this.handler = new Handler(this.handlerCallback);
    }

    //完成layout解析
    public static class CompatLayoutInflater extends LayoutInflater {
        public static final String[] sClassPrefixList = new String[]{"android.widget.", "android.webkit.", "android.app."};

        /**
         * Inside an AppCompatActivity, this installs the activity's delegate as Factory2, so
         * AppCompat widget substitution also applies to background inflation.
         */
        public CompatLayoutInflater(Context context) {
            super(context);
            if (context instanceof AppCompatActivity) {
                AppCompatDelegate appCompatFactory = ((AppCompatActivity) context).getDelegate();
                if (appCompatFactory instanceof LayoutInflater.Factory2) {
                    LayoutInflaterCompat.setFactory2(this, (LayoutInflater.Factory2) appCompatFactory);
                }
            }
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new AsyncLayoutInflater.CompatLayoutInflater(newContext);
        }

        /**
         * A bare tag name is tried under each prefix in order, and prefixes whose class does not
         * load are skipped; for example, TextView resolves as android.widget.TextView before the
         * fallback is reached.
         */
        @Override
        public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            String[] prefixes = sClassPrefixList;
            int count = prefixes.length;

            for (int i = 0; i < count; ++i) {
                String prefix = prefixes[i];

                try {
                    View view = this.createView(name, prefix, attrs);
                    if (view != null) {
                        return view;
                    }
                } catch (ClassNotFoundException ignored) {
                }
            }

            return super.onCreateView(name, attrs);
        }
    }

    //布局资源Id
    @UiThread
    public void inflateAsync(@LayoutRes int resid, @Nullable ViewGroup parent, @NonNull CountDownLatch latch, @NonNull AsyncLayoutInflater.OnInflateFinishedListener callback, int extra) {
        // The request object comes from the pool. Each call replaces currentTask and future, so
        // cancel and isRunning track only the latest submission.
        if (callback == null) {
            throw new NullPointerException("callback argument may not be null!");
        } else {
            AsyncLayoutInflater.InflateRequest request = this.obtainRequest();
            request.owner = this;
            request.layoutRes = resid;
            request.parent = parent;
            request.callback = callback;
            request.latch = latch;
            request.extra = extra;

            this.currentTask = new AsyncLayoutInflater.InflateTask(request);
            future = executor.submit(currentTask);
        }
    }

    /**
     * True only while the latest task is inflating in the background, not while it waits in the
     * queue or is being delivered.
     */
    public boolean isRunning() {
        return currentTask.isRunning();
    }

    public AsyncLayoutInflater.InflateRequest obtainRequest() {
        AsyncLayoutInflater.InflateRequest obj = requestPool.acquire();
        if (obj == null) {
            obj = new AsyncLayoutInflater.InflateRequest();
        }

        return obj;
    }

    /**
     * Clears references so a pooled request holds no views or listeners. The latch is left in
     * place and is overwritten by the next inflateAsync.
     */
    public void recycleRequest(AsyncLayoutInflater.InflateRequest request) {
        request.callback = null;
        request.owner = null;
        request.parent = null;
        request.layoutRes = 0;
        request.view = null;
        request.extra = 0;
        requestPool.release(request);
    }

    /**
     * The executor is static, so shutting it down stops background inflation for every instance.
     */
    public void shutdownExecutor() {
        if (this.executor != null) {
            this.executor.shutdown();

        }
    }

    public static class InflateRequest {
        public int extra;
        public AsyncLayoutInflater owner;
        public int layoutRes;
        @Nullable
        public ViewGroup parent;
        @Nullable
        public View view;
        public OnInflateFinishedListener callback;
        public CountDownLatch latch;
    }

    public class InflateTask implements Runnable {
        public AsyncLayoutInflater.InflateRequest request;
        public volatile boolean running;
        /**
         * Set once by whichever of run or cancel gets there first; the other one leaves the
         * request alone.
         */
        private final AtomicBoolean claimed = new AtomicBoolean(false);

        public boolean isRunning() {
            return this.running;
        }

        public InflateTask(AsyncLayoutInflater.InflateRequest request) {
            this.request = request;
        }

        //任务执行
        @Override
        public void run() {
            if (!this.claimed.compareAndSet(false, true)) {
                return;
            }
            this.running = true;

            try {
                // attachToRoot is false, so the parent only supplies layout params and the
                // listener decides whether to attach the view.
                this.request.view = this.request.owner.inflater.inflate(this.request.layoutRes, this.request.parent, false);
            } catch (RuntimeException e) {
                Log.w("AsyncLayoutInflaterPlus", "Failed to inflate resource in the background! Retrying on the UI thread", e);
            }

            // Posted even when inflation failed, so the handler either delivers the view or
            // retries with a null view.
            Message.obtain(this.request.owner.handler, 0, this.request).sendToTarget();
            this.running = false;
        }
    }

    public interface OnInflateFinishedListener {
        void onInflateFinished(@NonNull View view, @LayoutRes int resid, @Nullable ViewGroup parent, int extra);
    }
}
