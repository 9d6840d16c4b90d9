/*
 * Takes batches of in-app ads, queues them per style type and shows them one at a time through
 * InAppAdTask. onInAppMessage parses the payload, reports it, and then starts a new queue,
 * replaces a timed-out one, or drops the new batch when that style is still busy. queueMap holds
 * the ads still waiting per style and taskMap the running task per style; removeStyleQueue clears
 * both together. Each task gets the shared AdHandler on its own looper thread, where message 0
 * starts the next queued ad and message 3 reports what is left and clears the style.
 */
package cn.jpush.android.inapp;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.display.AdDisplayRecord;
import cn.jpush.android.event.EventReporter;
import cn.jpush.android.global.AppContext;
import cn.jpush.android.log.JLogger;
import cn.jpush.android.message.InAppParser;
import cn.jpush.android.report.MessageReporter;
import cn.jpush.android.task.InAppAdTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.NamedThread;

public class InAppAdConnect {
    private static final String TAG = "JInAppAdConnect";

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    public volatile static InAppAdConnect instance;
    /**
     * inapp message connector handler, for manager
     */
    public AdHandler handler;
    /**
     * Per style type, a map from message id to the running task; startAdTask always stores a fresh
     * single-entry map.
     */
    public ConcurrentHashMap<Integer, HashMap<String, InAppAdTask>> taskMap;
    /**
     * Per style type, the ads not yet started; startAdTask takes them from the front.
     */
    public ConcurrentHashMap<Integer, List<InAppParser>> queueMap;

    public InAppAdConnect() {
        try {
            taskMap = new ConcurrentHashMap<>();
            queueMap = new ConcurrentHashMap<>();
            handler = new AdHandler(createLooper());
        } catch (Throwable e) {
            JLogger.warn(TAG, "create handler failed,error: " + e.getMessage());
            // If the looper thread cannot be created, the handler falls back to the main looper so
            // tasks still have somewhere to post.
            handler = new AdHandler(Looper.getMainLooper());
        }
    }

    public static InAppAdConnect getInstance() {
        if (null == instance) {
            synchronized (InAppAdConnect.class) {
                if (null == instance) {
                    instance = new InAppAdConnect();
                }
            }
        }
        return instance;
    }

    /**
     * A new inapp message
     *
     * @param context  context
     * @param results  inapp send P package
     */
    public synchronized void onInAppMessage(Context context, String results) {
        try {
            JLogger.info(TAG, "load inapp message success start to parse");
            List<InAppParser> datas = InAppParser.parse(results);
            // A null or empty parse result ends here with only a warning and no report.
            if (datas == null || datas.size() == 0) {
                JLogger.warn(TAG, "[receive] parse inapp data failed");
                return;
            }
            //for report show ideas
            MessageReporter.report(context, datas, 1474, 0);

            // The whole batch is treated as one style, read from its first element.
            int styleType = datas.get(0).styleType;
            if (hasRunningStyle(styleType)) {//the queue dealt is same as last or the style queue is dealt still not display
                //check the dealt is timeout, if timeout it should be drop and replace by the new idea
                if (isQueueTimeout(styleType)) {//timeout
                    JLogger.error(TAG, "receive inapp queue dealt timeout, use new queue");
                    List<InAppParser> oldQueue = getQueue(styleType);
                    //take the old ideas deal result is drop, will not show
                    MessageReporter.report(context, oldQueue, 1477, 0);
                    //remove task queue and task map of this style
                    removeStyleQueue(styleType);
                    enqueueAndStart(context, datas);
                } else {
                    // The busy queue has not timed out, so the new batch is reported with 1445 and
                    // discarded while the old queue keeps running.
                    JLogger.warn(TAG, "new receive is same as dealing queue, drop the new, style: "
                        + styleType + ", queueSize: " + datas.size());
                    //take the new ideas deal result is drop, will not show
                    MessageReporter.report(context, datas, 1445, 0);
                }
            } else {
                enqueueAndStart(context, datas);
            }
        } catch (Throwable t) {
            JLogger.error(TAG, "[receive] failed, error: " + t.getMessage());
        }
    }

    /**
     * startAdTask removes items from the stored list, so the batch is copied first; put replaces
     * any earlier queue of this style.
     */
    private void enqueueAndStart(Context context, List<InAppParser> datas) {
        //parse success and it is the first idea
        int styleType = datas.get(0).styleType;
        //copy
        ArrayList<InAppParser> styleQueue = new ArrayList<>(datas);
        queueMap.put(styleType, styleQueue);

        startAdTask(context, styleType);
    }

    private synchronized void removeStyleTask(int styleType) {
        taskMap.remove(styleType);
    }

    /**
     * remove the same style ad queue and task
     *
     * @param styleType style
     */
    private synchronized void removeStyleQueue(int styleType) {
        queueMap.remove(styleType);
        taskMap.remove(styleType);
    }

    private boolean hasRunningStyle(int styleType) {
        boolean hasStyleTask = taskMap.containsKey(styleType);
        boolean hasStyleQueue = queueMap.containsKey(styleType);
        // AdDisplayRecord refusing display counts as busy even with no task or queue for the
        // style.
        boolean hasAdDisplayed = !AdDisplayRecord.getInstance().canDisplay(styleType);
        JLogger.debug(TAG, "checkSameStyleQueueRunning, hasStyleTask: " + hasStyleTask
            + ", hasStyleQueue: " + hasStyleQueue + ", hasAdDisplayed: " + hasAdDisplayed);
        return hasStyleTask || hasStyleQueue || hasAdDisplayed;
    }

    /**
     * check the ad task is timeout, because the busy thread maybe
     *
     * @param styleType ad style
     * @return true: timeout, false: not timeout
     */
    private boolean isQueueTimeout(int styleType) {
        // The running task's ad is the reference; only when no task exists does the head of the
        // waiting queue stand in.
        InAppParser firstAd;
        //use the running queue
        HashMap<String, InAppAdTask> taskMap = this.taskMap.get(styleType);
        List<InAppParser> dealtQueue = getQueue(styleType);
        if (taskMap == null) {
            if (dealtQueue == null || dealtQueue.size() == 0) {
                JLogger.debug(TAG, "isQueueTimeout - dealt queue is null");
                return false;
            } else {
                firstAd = dealtQueue.get(0);
            }
        } else {
            firstAd = taskMap.values().iterator().next().getMessage();
        }
        // Fixed-style ads never time out, so a busy fixed style always makes a new batch of that
        // style drop.
        if (firstAd.fixedStyle) {
            JLogger.debug(TAG, "isQueueTimeout - fixed style no timeout, style: " + styleType);
            return false;
        }
        // Example: displayDelay 1.5 and displayDuration 5 give 1500 + 5000 + 10000 = 17500 ms; an
        // ad received 20000 ms ago is then timed out.
        long maxTimeoutTime = (long) (firstAd.displayDelay * 1000) + firstAd.displayDuration * 1000 +
            10000L;
        long dealtQueueCostTime = System.currentTimeMillis() - firstAd.receiveTime;
        JLogger.debug(TAG, "isQueueTimeout - dealtQueueCostTime: " + dealtQueueCostTime
            + ", maxTimeoutTime: " + maxTimeoutTime);

        return dealtQueueCostTime > maxTimeoutTime;
    }

    private List<InAppParser> getQueue(int styleType) {
        return queueMap.get(styleType);
    }

    /**
     * Example: a queue of 3 starts its head and leaves 2 waiting; a queue of 1 starts its ad and
     * is removed at once, so the next message 0 finds nothing and clears the style.
     */
    private synchronized void startAdTask(Context context, int styleType) {
        List<InAppParser> queueOfStyle = getQueue(styleType);
        if (queueOfStyle == null || queueOfStyle.size() == 0) {
            JLogger.debug(TAG, "[startADTask]no ad left, styleType: " + styleType);
            removeStyleQueue(styleType);
            return;
        }
        //get and remove the first ad
        InAppParser dealtIdea = queueOfStyle.get(0);
        queueOfStyle.remove(0);
        int styleLeft = queueOfStyle.size();
        //check the left ad
        if (styleLeft <= 0) {
            JLogger.debug(TAG, "startADTask ad queue dealt completed, remove it");
            removeStyleQueue(styleType);
        }
        //check style task
        HashMap<String, InAppAdTask> taskMap = new HashMap<>();
        InAppAdTask task = new InAppAdTask(context, dealtIdea, handler);
        taskMap.put(dealtIdea.messageId, task);
        //save task
        this.taskMap.put(dealtIdea.styleType, taskMap);
        task.start();
    }

    public static Looper createLooper() {
        // The overridden run swallows any Throwable from the looper, so a failure ends this thread
        // without propagating.
        HandlerThread thread = new HandlerThread(
                NamedThread.makeName("jg_union_ad_inp", "\u200bcn.jpush.android.ap.a$1")) {
            @Override
            public void run() {
                try {
                    super.run();
                } catch (Throwable e) {
                    // errors of the looper thread are ignored
                }
            }
        };
        // The thread must be started before getLooper, which waits until the looper exists.
        NamedThread.withName(thread,"\u200bcn.jpush.android.ap.a").start();
        return thread.getLooper();
    }

    public static class AdHandler extends Handler {

        public AdHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 carries the style type and obj the ad that raised the event.
            final int styleType = msg.arg1;
            InAppParser dealtIdea = (InAppParser) msg.obj;
            try {
                //context may be null
                Context context = AppContext.getContext();
                JLogger.debug(TAG, "handle ad message, ad style: " + styleType
                    + ", eventType: " + msg.what);
                // Without a context or ad the style is cleared, so a new batch of this style is
                // not blocked by leftover state.
                if (null == context || null == dealtIdea) {
                    JLogger.warn(TAG, "handleMessage param is null, context: " + context);
                    //destroy the queue
                    InAppAdConnect.getInstance().removeStyleQueue(styleType);
                    return;
                }

                if (msg.what == 0) {
                    //start the style task
                    InAppAdConnect.getInstance().removeStyleTask(styleType);
                    InAppAdConnect.getInstance().startAdTask(context, styleType);
                } else if (msg.what == 3) {
                    //check the not reported idea from the queue
                    List<InAppParser> leftUnreport
                        = InAppAdConnect.getInstance().getQueue(styleType);
                    // Unstarted ads are reported together with 1444; otherwise the shown ad's id
                    // alone is reported with 1478. Either way the style is cleared afterwards and
                    // no further ad of it is shown.
                    if (leftUnreport != null && leftUnreport.size() > 0) {
                        JLogger.debug(TAG, "ad exposure success, package report left not dealt " +
                            "ideas, count: " + leftUnreport.size());
                        MessageReporter.report(context, leftUnreport, 1444, 0);
                    } else {
                        EventReporter.report(context, dealtIdea.messageId, 1478, 0);
                        JLogger.debug(TAG, "ad exposure success of the queue last one idea");
                    }
                    //destroy the queue
                    InAppAdConnect.getInstance().removeStyleQueue(styleType);
                }
            } catch (Throwable e) {
                //destroy the queue
                InAppAdConnect.getInstance().removeStyleQueue(styleType);
                // Any failure while handling also clears the style so later batches of it can
                // start.
                JLogger.warn(TAG, "message handle failed, " + e.getMessage());
            }

        }
    }
}
