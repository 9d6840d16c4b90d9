/*
 * Runs the home screen's start-up dialogs one at a time, in ascending integer order. A TreeMap
 * keyed by order holds the pending DialogEntity entries, and its lowest key is the head. Only the
 * head is ever pushed through a static RxJava emitter, which is created when setActivity or
 * showDialogs subscribes. createDialogTask turns each pushed entry into a BaseDialogTask subclass;
 * its showDialog displays something and, once the user answers or nothing needs showing, calls
 * onDialogDismiss to drop the head and push the next one. Outside callers fill in entries
 * (location, upgrade) or remove them with removeTask, removeAndShowNext and removeTaskGroup, and
 * the queue moves only when one of these calls or a task's dismissal pushes the new head.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.comm.ads.core.commbean.ConfigModel;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_res.config.AppConfig;
import com.comm.common_res.config.AppConfigMgr;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.constant.Constants;
import com.jaldatec.module.weather.main.event.AdShowEvent;
import com.jaldatec.module.weather.plugs.MainPlugin;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.service.upgrade.bean.UpgradeShowInfoEntity;
import com.weather.forecast.DialogCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

/**
 * Used as a lazily built singleton through getInstance, but the public constructor also allows
 * separate instances. Each instance has its own queue and dialog list, while all of them share the
 * static emitter and the static ad dialogs.
 */
public class DialogManager {
    public static final String TAG = "DialogManager";
    /**
     * Once this is set, showDialogs stops subscribing; tasks use the activity passed when the
     * stream was subscribed, not this field.
     */
    public FragmentActivity activity;
    /**
     * Static and shared by every instance. Each subscription in showHomeDialogs overwrites it, so
     * pushes go to the latest subscriber, and they are skipped while it is null.
     */
    public static ObservableEmitter<DialogEntity> emitter;
    /**
     * Kept statically so the half-insert success handler and closeInsertAd or closeHomeAd can
     * dismiss these ad dialogs from anywhere.
     */
    public static InsertAdDialog insertAdDialog;
    public static InsertAdDialog homeAdDialog;
    /**
     * Set to true when a delayed full-click or insert ad request actually fires, not when it is
     * scheduled.
     */
    public static boolean adRequested;

    /**
     * Subscribes a new stream and stores its emitter statically. Subscribing pushes nothing by
     * itself, so the first dialog appears only when showNextDialog or a dismissal pushes the head.
     * Every pushed entry gets a fresh task object bound to this method's activity argument.
     */
    private void showHomeDialogs(final FragmentActivity activity) {
        Observable
                .create((ObservableOnSubscribe<DialogEntity>) e -> {
                    // Runs synchronously during subscribe, so the emitter is in place as soon as
                    // this method returns.
                    setEmitter(e);
                })
                .subscribe(new Consumer<DialogEntity>() {
                    @Override
                    public void accept(DialogEntity dialogEntities) throws Exception {
                        // Null for an order with no task class, for example an order added through
                        // addTaskAndShow that matches no case. Such an entry is ignored and stays
                        // at the head.
                        BaseDialogTask task = createDialogTask(activity, dialogEntities);
                        if (task != null) {
                            task.accept(dialogEntities);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception thrown by a task ends up here and ends this subscription.
                        // Later onNext calls on the stored emitter then reach nothing until a new
                        // subscription replaces it.
                        LogUtils.d(TAG, "->showHomeAllDialog()->onError()->:" + throwable.getMessage());
                    }
                });
    }

    /**
     * A lower number shows earlier. The queue drains in this order: 1 protocol, 2 upgrade check, 3
     * location, 4 location success, 5 location tips, 6 permission, 7 location permission, 8 home
     * ad, 9 main guide, 10 ad event, 11 upgrade dialog.
     */
    public static final int ORDER_UPGRADE = 11;
    public static final int ORDER_AD_EVENT = 10;
    public static final int ORDER_MAIN_GUIDE = 9;
    public static final int ORDER_HOME_AD = 8;

    /**
     * These are instance fields, but they are final with constant initialisers, so they are
     * compile-time constants and can serve as case labels in createDialogTask.
     */
    public final int locationPermissionOrder = 7;
    public final int permissionOrder = 6;
    public static final int ORDER_LOCATION_TIPS = 5;
    public static final int ORDER_LOCATION_SUCCESS = 4;

    public static final int ORDER_LOCATION = 3;
    public final int upgradeCheckOrder = 2;
    public final int protocolOrder = 1;
    /**
     * Dialogs attached by tasks; dismissAllDialogs closes them together.
     */
    public List<Dialog> dialogs;
    /**
     * Stored by showLocationDialog and handed to the location dialog helper when order 3 shows.
     */
    public Fragment fragment;
    /**
     * Pending entries keyed by order, with firstKey() as the head that shows next. Each key
     * appears once, so a put with an existing order replaces that entry.
     */
    public TreeMap<Integer, DialogEntity> tasks;

    /**
     * One queued dialog: its order plus whatever data the matching task needs. The show* methods
     * fill that data in, either before or after the entry reaches the head.
     */
    public static class DialogEntity implements Comparable<DialogEntity> {
        public FragmentActivity activity;
        public String title;  //弹窗的标题
        public String subtitle;
        public int order;
        public String text;  //显示在弹窗中的文本
        public LocationCallback listener;  //弹窗消失时执行
        public boolean autoAdvance = true;  //onDismiss后自动进入下一个
        /**
         * Set when a task shows the entry; showNextDialog does not push an entry that is already
         * marked shown.
         */
        public boolean shown = false;
        /**
         * When true, onDialogDismiss stops at this entry instead of pushing it. showNextDialog
         * ignores the flag, so advanceIfFirst or removeAndShowNext is what moves the queue past
         * it.
         */
        public boolean skipShow = false;

        public String upgradeTitle;  //版本更新弹窗的标题
        public String upgradeContent; //版本更新弹窗的内容
        public UpgradeShowInfoEntity upgradeInfo;
        /**
         * UpgradeDialogTask overwrites this with a listener that advances the queue.
         */
        public UpdateShowCallback upgradeListener;
        /**
         * Called to show the upgrade dialog; the Dialog it returns is attached so
         * dismissAllDialogs can close it.
         */
        public DialogCallback dialogCallback;
        public boolean forceUpgrade;

        /**
         * Sorts by order ascending and places this entry before a null argument. Orders are small,
         * so the subtraction cannot overflow; for example, order 3 against order 5 gives -2.
         */
        @Override
        public int compareTo(DialogEntity o) {
            if (o == null) {
                return -1;
            } else {
                return order - o.order;
            }
        }

        /**
         * Equality and hashCode use only order, so two entries for the same slot are equal
         * whatever data they carry.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || DialogEntity.class != obj.getClass()) {
                return false;
            }
            DialogEntity entity = (DialogEntity) obj;
            return order == entity.order;
        }

        @Override
        public int hashCode() {
            return Objects.hash(order);
        }

        @Override
        public String toString() {
            return "DialogEntity{" +
                    "order=" + order +
                    '}';
        }
    }

    /**
     * Cleared by clearInstance, after which getInstance builds a fresh queue.
     */
    public static DialogManager instance;

    /**
     * Every new manager starts with orders 1 to 10 queued; order 11 is added only by
     * showUpgradeDialog.
     */
    public DialogManager() {
        dialogs = new ArrayList<>();
        tasks = new TreeMap<>();
        LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "   DialogManager");
        initTasks();
    }

    public static ObservableEmitter getEmitter() {
        return emitter;
    }

    public static ObservableEmitter setEmitter(ObservableEmitter emitter) {
        DialogManager.emitter = emitter;
        return emitter;
    }

    public static InsertAdDialog getInsertAdDialog() {
        return insertAdDialog;
    }

    public static InsertAdDialog setInsertAdDialog(InsertAdDialog insertAdDialog) {
        DialogManager.insertAdDialog = insertAdDialog;
        return insertAdDialog;
    }

    public static InsertAdDialog getHomeAdDialog() {
        return homeAdDialog;
    }

    public static InsertAdDialog setHomeAdDialog(InsertAdDialog homeAdDialog) {
        DialogManager.homeAdDialog = homeAdDialog;
        return homeAdDialog;
    }

    /**
     * Base for the per-order tasks. accept checks the activity and the order, and onDialogDismiss
     * is the one step by which a task advances the queue. Each subclass sets currentOrder in its
     * constructor to the order createDialogTask chose it for.
     */
    public abstract class BaseDialogTask {
        public int currentOrder;
        public FragmentActivity activity;
        public DialogEntity task;

        public BaseDialogTask(FragmentActivity activity) {
            this.activity = activity;
        }

        public void accept(final DialogEntity dialogEntity) throws Exception {
            // Stored first so onDialogDismiss can log it, even on the early-return path.
            this.task = dialogEntity;
            // With no usable activity nothing shows. An auto-advancing entry stays at the head,
            // while one with autoAdvance false is removed so the queue moves on.
            if (activity == null || activity.isFinishing()) {
                if (dialogEntity != null && !dialogEntity.autoAdvance) {
                    onDialogDismiss();
                }
                return;
            }
            LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "   accept:" + dialogEntity.order + "     currentOrder :" + currentOrder + "    两个值相同时，执行弹窗显示逻辑 ");
            // True for every task built by createDialogTask, because each subclass sets the order
            // it was chosen for.
            if (currentOrder == dialogEntity.order) {
                // Marked before showing, so a showNextDialog call made while the dialog is up does
                // not push it again.
                dialogEntity.shown = true;
                showDialog(dialogEntity);
                // With autoAdvance false, the entry is dropped right after showDialog returns
                // instead of when the dialog reports back. Every entry built in this class keeps
                // the default of true.
                if (!dialogEntity.autoAdvance) {
                    onDialogDismiss();
                }
            }
        }

        /**
         * 移除队首任务,显示下一个
         */
        public void onDialogDismiss() {
            // Removes the lowest key, not this task's own order, so it relies on this task's entry
            // still being the head.
            LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "currentOrder: " + task.order + "   onDialogDismiss:" + tasks);
            if (tasks.size() > 0) {
                tasks.remove(tasks.firstKey());
            }
            // With no subscriber, the head is removed but nothing is pushed. A skipShow entry is
            // left waiting at the head; for example, after order 3 is removed, order 4 becomes the
            // head and is not pushed.
            if (DialogManager.getEmitter() != null && tasks.size() > 0) {
                DialogEntity dialogEntity = tasks.get(tasks.firstKey());
                if (dialogEntity != null && !dialogEntity.skipShow) {
                    DialogManager.getEmitter().onNext(dialogEntity);
                }

            }
        }

        /**
         * Implementations must eventually call onDialogDismiss, or the queue stays on this entry.
         */
        public abstract void showDialog(DialogEntity entity);
    }

    /**
     * Maps an entry's order to a new task object. An order with no case gives null, which
     * showHomeDialogs skips.
     */
    private BaseDialogTask createDialogTask(FragmentActivity activity, DialogEntity task) {
        if (task == null) return null;
        BaseDialogTask dialogTask = null;
        switch (task.order) {
            case ORDER_AD_EVENT:
                dialogTask = new AdEventTask(activity);
                break;
            case ORDER_HOME_AD:
                dialogTask = new HomeAdTask(activity);
                break;
            case ORDER_LOCATION_SUCCESS:
                dialogTask = new LocationSuccessTask(activity);
                break;
            case ORDER_LOCATION:
                dialogTask = new LocationDialogTask(activity);
                break;
            case permissionOrder:
                dialogTask = new PermissionDialogTask(activity);
                break;
            case protocolOrder:
                dialogTask = new ProtocolDialogTask(activity);
                break;
            case ORDER_LOCATION_TIPS:
                dialogTask = new LocationTipsTask(activity);
                break;
            case locationPermissionOrder:
                dialogTask = new LocationPermissionTask(activity);
                break;
            case upgradeCheckOrder:
                dialogTask = new UpgradeCheckTask(activity);
                break;
            case ORDER_UPGRADE:
                dialogTask = new UpgradeDialogTask(activity);
                break;
            case ORDER_MAIN_GUIDE:
                dialogTask = new MainGuideTask(activity);
                break;
            default:
                break;
        }
        return dialogTask;
    }

    /**
     * Order 1 shows the protocol update dialog only when the app's version code is above the
     * version last recorded as accepted.
     */
    public class ProtocolDialogTask extends BaseDialogTask {
        public ProtocolDialogTask(FragmentActivity activity) {
            super(activity);
            currentOrder = protocolOrder;
        }

        @Override
        public void showDialog(DialogEntity task) {
            final int versionCode = AppConfigMgr.getVersionCode();
            // Gives 0 when no install time was stored, and 0 never counts as today, so the
            // decision then rests on the stored protocol version.
            long installTime = PreferenceHelper.getInstance().getLong(Constants.FIRST_INSTALL_TIME, 0L);
            // Defaults to 1, so any build with a version code above 1 prompts once when no version
            // was recorded and the install is not from today.
            int protocolVersion = PreferenceHelper.getInstance().getInt("Regular_Native_Protocol_Version", 1);

            Date installDate = new Date();
            installDate.setTime(installTime);

            // 安装当天直接记录当前版本，不再弹出协议弹窗
            if (DateUtils2.isToday(DateUtils2.formatDate(installDate))) {
                PreferenceHelper.getInstance().putInt("Regular_Native_Protocol_Version", versionCode);
                protocolVersion = versionCode;
            }
            // Example: version code 12 with 12 stored skips straight to order 2, while version
            // code 13 with 12 stored shows the dialog.
            if (versionCode <= protocolVersion) {
                onDialogDismiss();
                return;
            }

            PermissionDialogManager.getInstance().showUpdateDialog(activity, new PermissionCallback2() {
                @Override
                public void onPermissionSuccess() {

                }

                @Override
                public void onPermissionFailure(@NotNull List<String> failList) {

                }

                @Override
                public void onPermissionFailureWithAskNeverAgain(@NotNull List<String> failList) {

                }

                @Override
                public void onGranted() {
                    // Exits the app without advancing the queue.
                    AppManager.getAppManager().appExit();
                }

                @Override
                public void onDenied() {
                    // Records the version so the same build does not prompt again, then moves to
                    // the next entry.
                    PreferenceHelper.getInstance().putInt("Regular_Native_Protocol_Version", versionCode);
                    onDialogDismiss();
                }
            });
        }
    }

    /**
     * Created on first use. After clearInstance, the next call builds a new manager with the full
     * initial queue, while the static emitter still points at the last subscription.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                instance = new DialogManager();
            }
        }
        return instance;
    }

    /**
     * Order 3 starts with the text "refuse" until showLocationDialog supplies its own. Order 4 is
     * flagged so the queue halts there until the location flow releases it.
     */
    private void initTasks() {
        tasks.put(protocolOrder, newTask(protocolOrder));
        tasks.put(upgradeCheckOrder, newTask(upgradeCheckOrder));
        tasks.put(ORDER_LOCATION, newTaskWithText(ORDER_LOCATION, "refuse"));
        tasks.put(ORDER_LOCATION_SUCCESS, newTaskFlagged(ORDER_LOCATION_SUCCESS));
        tasks.put(ORDER_LOCATION_TIPS, newTask(ORDER_LOCATION_TIPS));
        tasks.put(permissionOrder, newTask(permissionOrder));
        tasks.put(locationPermissionOrder, newTask(locationPermissionOrder));
        tasks.put(ORDER_HOME_AD, newTask(ORDER_HOME_AD));
        tasks.put(ORDER_MAIN_GUIDE, newTask(ORDER_MAIN_GUIDE));
        tasks.put(ORDER_AD_EVENT, newTask(ORDER_AD_EVENT));
    }

    private DialogEntity newTask(int order) {
        DialogEntity task = new DialogEntity();
        task.order = order;
        return task;
    }

    private DialogEntity newTaskWithText(int order, String text) {
        DialogEntity task = new DialogEntity();
        task.order = order;
        task.text = text;
        return task;
    }

    /**
     * 创建一个轮到时不会自动发送显示的任务
     */
    private DialogEntity newTaskFlagged(int order) {
        DialogEntity task = new DialogEntity();
        task.order = order;
        task.skipShow = true;
        return task;
    }

    /**
     * Each non-null call subscribes again and so replaces the static emitter. A null activity is
     * stored but leaves the existing subscription in place.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        //显示首页弹窗
        if (activity != null) {
            showHomeDialogs(activity);
        }

    }

    /**
     * Static accessor that LocationDialogTask uses to read the fragment stored on a given manager.
     */
    public static Fragment getFragment(DialogManager manager) {
        return manager.fragment;
    }

    private void addDialog(Dialog dialog) {
        if (dialog != null && dialogs != null) {
            dialogs.add(dialog);
        }
    }

    /**
     * 关闭所有附加到DialogManager上的弹窗
     */
    public void dismissAllDialogs() {
        if (dialogs == null) return;
        for (Dialog d : dialogs) {
            dismissSafely(d);
        }
        if (dialogs != null) {
            dialogs.clear();
        }
    }

    /**
     * Dismisses only a dialog that is showing. When the dialog's base context is an activity that
     * is finishing or destroyed, the dialog is left alone so no dismiss goes to a window being
     * torn down. The cast assumes the dialog's context is a ContextWrapper.
     */
    private void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
            }


        }
    }

    /**
     * 把弹窗绑定到dialogManager,调用dismissAllDialogs时会被关闭
     */
    public static void attachDialog(DialogManager dialogManager, Dialog dialog) {
        dialogManager.addDialog(dialog);
    }


    /**
     * 判断是否还有弹窗未处理
     */
    public boolean hasPendingDialogs() {
        // Counts every queued entry, including a skipShow entry waiting at the head.
        return tasks != null && tasks.size() > 0;
    }

    /**
     * 这是取消弹窗，不影响后续的逻辑
     */
    public void removeTask(Integer priority) {
        LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "   仅仅移除当前的弹窗优先级  priority:" + priority);
        // Removes only. If the removed entry was the head, nothing is pushed until another call,
        // such as showDialogs or removeAndShowNext, advances the queue.
        tasks.remove(priority);

    }

    /**
     * 这是取消弹窗，不影响后续的逻辑
     */
    public void removeTasks(Integer... priorities) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer priority : priorities) {
            stringBuilder.append(priority);
            stringBuilder.append(",");
        }
        LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "   仅仅移除当前的弹窗优先级  priority:" + stringBuilder);
        // No entry is pushed afterwards, even when the head was among those removed.
        for (Integer priority : priorities) {
            tasks.remove(priority);
        }
    }


    /**
     * Drops only the static reference; this manager's queue, its attached dialogs and the static
     * emitter stay as they are.
     */
    public void clearInstance() {
        instance = null;
    }

    /**
     * Pushes the new head only if nothing lower than the removed order remains, which means the
     * removed entry was the head. Example: with {4, 5, 6}, removing 4 leaves head 5, which is at
     * least 4, so order 5 is pushed; with {3, 4, 5}, removing 4 leaves head 3 and nothing is
     * pushed.
     */
    public void removeAndShowNext(Integer priority) {
        LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "   移除当前弹窗优先级并执行下一项  priority:" + priority);
        if (tasks.containsKey(priority)) {
            tasks.remove(priority);
            if (!tasks.isEmpty() && tasks.firstKey() >= priority) {
                showNextDialog();
            }
        } else {
            // An absent key means the entry was already shown and removed, or was never added.
            LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "   当前弹窗已经弹过了，不再队列中   priority:" + priority);
        }
    }

    /**
     * Removes several orders together and pushes the new head only when nothing lower than both
     * the old head and the highest removed order remains. Example: with {3, 4, 5, 6}, removing 3
     * and 4 gives temp 4 and head 5, so order 5 is pushed; removing 5 alone gives temp 5 and head
     * 3, so nothing is pushed.
     */
    public void removeTaskGroup(Integer... priorities) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer priority : priorities) {
            stringBuilder.append(priority);
            stringBuilder.append(",");
        }
        int firstKey;
        try {
            // firstKey() throws when the queue is empty, and that case returns without removing
            // anything.
            firstKey = tasks.firstKey();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "   同时移除一组弹窗的优先级  priority:" + stringBuilder.toString());
        int temp = firstKey;
        for (Integer priority : priorities) {
            tasks.remove(priority);
            if (temp < priority) {
                temp = priority;
            }
        }
        if (!tasks.isEmpty() && tasks.firstKey() >= temp) {
            showNextDialog();
        }
    }

    /**
     * Pushes the head unless it was already shown or there is no subscriber. Unlike
     * onDialogDismiss it does not check skipShow, so a skipShow head is pushed here.
     */
    private void showNextDialog() {
        LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "   showNextDialog   taskOrder:" + tasks);
        if (emitter != null && tasks.size() > 0) {
            DialogEntity dialogEntity = tasks.get(tasks.firstKey());
            if (dialogEntity != null && !dialogEntity.shown) {
                emitter.onNext(dialogEntity);
            }

        }
    }

    /**
     * 显示定位弹窗
     *
     * @param listener LocationCallback
     */
    public void showLocationDialog(Fragment fragment, final String text, LocationCallback listener) {
        LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "   showLocationDialog");
        this.fragment = fragment;
        DialogEntity dialogEntity = tasks.get(ORDER_LOCATION);
        // If order 3 is no longer queued, the text and listener are discarded and nothing shows,
        // though the fragment above is still stored.
        if (dialogEntity != null) {
            dialogEntity.text = text;
            dialogEntity.listener = listener;
            advanceIfFirst(dialogEntity);
        }
    }

    /**
     * Fills in order 4 and pushes it only if it is the head. LocationSuccessTask then just removes
     * it and pushes the next entry, so this call releases the queue held at that skipShow entry.
     */
    public void showLocationSuccessDialog(String title, String text, LocationCallback listener) {
        LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "   showLocationSuccessDialog");
        DialogEntity dialogEntity = tasks.get(ORDER_LOCATION_SUCCESS);
        if (dialogEntity != null) {
            dialogEntity.title = title;
            dialogEntity.subtitle = text;
            dialogEntity.listener = listener;
            advanceIfFirst(dialogEntity);
        } else {
            // Reached only when order 4 is already gone, so removeAndShowNext finds no key and
            // only logs.
            removeAndShowNext(ORDER_LOCATION_SUCCESS);
        }
    }

    public void showLocationTipsDialog(LocationCallback listener) {
        LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "   showLocationTipsDialog");
        DialogEntity dialogEntity = tasks.get(ORDER_LOCATION_TIPS);
        if (dialogEntity != null) {
            // LocationTipsTask captures the listener when it shows, so it must be set before order
            // 5 is shown to take effect.
            dialogEntity.listener = listener;
            advanceIfFirst(dialogEntity);
        }
    }

    /**
     * this.activity is set only by setActivity, so until that runs, each call here subscribes
     * again before emitting the current head.
     */
    public void showDialogs(FragmentActivity activity) {
        if (this.activity == null && activity != null) {
            showHomeDialogs(activity);
        }
        // Because of the shown flag, calling this again while the head's dialog is up does not
        // show that head twice.
        showNextDialog();
    }

    /**
     * 如果找到的任务是当前序列中的第一个，直接显示
     */
    private void advanceIfFirst(DialogEntity task) {
        // firstKey() returns an Integer compared with an int, so it is unboxed and compared by
        // value.
        if (tasks.size() > 0 && tasks.firstKey() == task.order) {
            showNextDialog();
        }
    }

    public void showUpgradeDialog(String upgradeTitle,
                                  String upgradeContent,
                                  UpgradeShowInfoEntity showInfo,
                                  boolean forceUpdate,
                                  UpdateShowCallback updateShowCallback,
                                  DialogCallback dialogCallback) {
        // While the upgrade check at order 2 is the head, the upgrade dialog is shown at once
        // through the callback and not queued; the Dialog it returns is not attached here.
        if (tasks.size() > 0 && tasks.firstKey() == upgradeCheckOrder) {
            if (dialogCallback != null) {
                dialogCallback.onDialogShow();
            }
            return;
        }

        DialogEntity task = newTask(ORDER_UPGRADE);
        task.upgradeTitle = upgradeTitle;
        task.upgradeContent = upgradeContent;
        task.upgradeInfo = showInfo;
        task.upgradeListener = updateShowCallback;
        task.dialogCallback = dialogCallback;
        task.forceUpgrade = forceUpdate;

        // Replaces any earlier order 11 entry and so resets its shown flag.
        tasks.put(ORDER_UPGRADE, task);
        // Shown at once only when it is the sole entry; otherwise it waits for the entries before
        // it to drain. Example: with {9, 10} queued, order 11 shows after 9 and 10 are dismissed.
        if (tasks.size() == 1) {
            showNextDialog();
        }
    }

    /**
     * Adds or replaces the entry for this order, then pushes whatever is now the head. That is the
     * new entry only if no lower order remains.
     */
    public void addTaskAndShow(int priority) {
        tasks.put(priority, newTask(priority));
        showNextDialog();
    }

    /**
     * 重新放入带指定文本的定位任务并显示定位弹窗
     *
     * @param listener LocationCallback
     */
    public void showRefuseDialog(Fragment fragment, final String text, LocationCallback listener) {
        // Putting order 3 back with a fresh shown flag makes it the head again once orders 1 and 2
        // are gone, so the location dialog can be shown a second time.
        tasks.put(ORDER_LOCATION, newTaskWithText(ORDER_LOCATION, text));
        showLocationDialog(fragment, text, listener);
    }


    /**
     * Order 3 shows the location dialog. On each answer it advances the queue first and then
     * passes the answer to the listener stored on the entry.
     */
    public class LocationDialogTask extends BaseDialogTask {
        public Dialog dialog;

        public LocationDialogTask(FragmentActivity activity) {
            super(activity);
            currentOrder = ORDER_LOCATION;
        }

        @Override
        public void showDialog(DialogEntity dialogEntity) {
            LogUtils.d(TAG, "================展示定位弹窗,=================");
            // The listener is read when the dialog answers: the home page may store it after the
            // queue has already shown this entry.
            // The dialog is attached to the app's current activity, not to this task's activity,
            // and it uses the fragment stored by showLocationDialog.
            Dialog dialog = LocationDialogHelper.showLocationDialog(AppManager.getAppManager().getCurrentActivity(), getFragment(DialogManager.this),
                    dialogEntity.text, new LocationCallback() {
                        @Override
                        public void onSuccess(String message) {
                            onDialogDismiss();
                            // Removing order 3 left the skipShow order 4 at the head without
                            // pushing it. Dropping order 4 here pushes the entry after it, for
                            // example order 5.
                            DialogManager.getInstance().removeAndShowNext(ORDER_LOCATION_SUCCESS);
                            if (dialogEntity.listener != null) {
                                dialogEntity.listener.onSuccess(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            // Only order 3 is removed, so order 4 stays at the head unpushed until
                            // showLocationSuccessDialog or a removal call releases it.
                            onDialogDismiss();
                            if (dialogEntity.listener != null) {
                                dialogEntity.listener.onFailure(message);
                            }
                        }

                        @Override
                        public void clickCancel() {
                            onDialogDismiss();
                            DialogManager.getInstance().removeAndShowNext(ORDER_LOCATION_SUCCESS);
                            if (dialogEntity.listener != null) {
                                dialogEntity.listener.clickCancel();
                            }
                        }

                        @Override
                        public void onPermissionSuccess() {
                            // As with onFailure, order 4 is left waiting, and the listener
                            // receives onFailure with an empty message.
                            onDialogDismiss();
                            if (dialogEntity.listener != null) {
                                dialogEntity.listener.onFailure("");
                            }
                        }

                        @Override
                        public void onPermissionFailure(List<String> failList) {
                            onDialogDismiss();
                            DialogManager.getInstance().removeAndShowNext(ORDER_LOCATION_SUCCESS);
                            if (dialogEntity.listener != null) {
                                dialogEntity.listener.clickCancel();
                            }
                        }

                        @Override
                        public void onPermissionFailureWithAskNeverAgain(List<String> failList) {
                            // The location entry is removed first. removeAndShowNext then drops
                            // the success entry and, since it is the head, emits the next entry.
                            onDialogDismiss();
                            DialogManager.getInstance().removeAndShowNext(ORDER_LOCATION_SUCCESS);
                            if (dialogEntity.listener != null) {
                                dialogEntity.listener.clickCancel();
                            }
                        }
                    });
            DialogManager.attachDialog(DialogManager.this, dialog);
        }
    }

    /**
     * Order 6: a null dialog from the helper means nothing was shown, so the queue advances at
     * once; any answer from a shown dialog advances it too.
     */
    public class PermissionDialogTask extends BaseDialogTask {
        public PermissionDialogTask(FragmentActivity activity) {
            super(activity);
            currentOrder = permissionOrder;
        }

        @Override
        public void showDialog(DialogEntity dialogEntity) {
            Dialog dialog = PermissionDialogHelper.showPermissionDialog(activity, new LocationCallback() {
                @Override
                public void onSuccess(String message) {
                    onDialogDismiss();
                }

                @Override
                public void onFailure(String message) {
                    onDialogDismiss();
                }

                @Override
                public void clickCancel() {
                    onDialogDismiss();
                }
            });
            if (dialog == null) {
                onDialogDismiss();
            } else {
                DialogManager.attachDialog(DialogManager.this, dialog);
            }
        }
    }

    /**
     * Order 5 advances on every answer and passes only failures on to the listener captured when
     * the dialog opened.
     */
    public class LocationTipsTask extends BaseDialogTask {
        public LocationTipsTask(FragmentActivity activity) {
            super(activity);
            currentOrder = ORDER_LOCATION_TIPS;
        }

        @Override
        public void showDialog(DialogEntity dialogEntity) {
            final LocationCallback callback = dialogEntity.listener;
            Dialog dialog = LocationPermissionDialogHelper.showLocationTipsDialog(activity, new LocationCallback() {
                @Override
                public void onSuccess(String message) {
                    onDialogDismiss();
                }

                @Override
                public void onFailure(String message) {
                    onDialogDismiss();
                    if (callback != null) {
                        callback.onFailure(message);
                    }
                }

                @Override
                public void clickCancel() {
                    onDialogDismiss();
                }

                @Override
                public void onPermissionFailureWithAskNeverAgain(List<String> failList) {
                    onDialogDismiss();
                }
            });

            if (dialog == null) {
                onDialogDismiss();
            } else {
                DialogManager.attachDialog(DialogManager.this, dialog);
            }
        }
    }

    /**
     * Order 7 advances on every answer, then forwards success, failure or cancel to the listener
     * captured at show time. A null CommDialog advances the queue at once.
     */
    public class LocationPermissionTask extends BaseDialogTask {

        public LocationPermissionTask(FragmentActivity activity) {
            super(activity);
            currentOrder = locationPermissionOrder;
        }

        @Override
        public void showDialog(DialogEntity dialogEntity) {
            final LocationCallback callback = dialogEntity.listener;
            CommDialog dialog = LocationPermissionDialogHelper.showLocationPermissionDialog(activity, new LocationCallback() {
                @Override
                public void onSuccess(String message) {
                    onDialogDismiss();
                    if (callback != null) {
                        callback.onSuccess(message);
                    }
                }

                @Override
                public void onFailure(String message) {
                    onDialogDismiss();
                    if (callback != null) {
                        callback.onFailure(message);
                    }
                }

                @Override
                public void clickCancel() {
                    onDialogDismiss();
                    if (callback != null) {
                        callback.clickCancel();
                    }
                }
            });

            if (dialog == null) {
                onDialogDismiss();
            } else {
                DialogManager.attachDialog(DialogManager.this, dialog);
            }
        }
    }

    /**
     * Order 2 runs the upgrade check while it is the head. During that time, showUpgradeDialog
     * shows an upgrade directly instead of queueing order 11.
     */
    public class UpgradeCheckTask extends BaseDialogTask {
        public UpgradeCheckTask(FragmentActivity activity) {
            super(activity);
            currentOrder = upgradeCheckOrder;
        }

        @Override
        public void showDialog(DialogEntity dialogEntity) {
            try {
                MainPlugin plugin = MainPlugin.INSTANCE;
                // The listener advances the queue when no dialog appears or when it closes, and
                // records that a newer version exists when one is shown.
                plugin.checkUpgrade(activity, false, new DialogStateListener() {
                    @Override
                    public void onDialogNotShowOrDismiss() {
                        onDialogDismiss();
                    }

                    @Override
                    public void onShowNew() {
                        AppConfig.getInstance().setHasNewVersion(true);
                    }
                });
            } catch (Exception e) {
                // Both exceptions and errors advance the queue, so a failing check does not hold
                // back the later entries.
                e.printStackTrace();
                onDialogDismiss();
            } catch (Throwable t) {
                Log.e("dkkkk", " 初始化异常");
                onDialogDismiss();
            }
        }
    }

    /**
     * Order 10 is not a dialog: it posts an AdShowEvent and advances immediately.
     */
    public class AdEventTask extends BaseDialogTask {
        public AdEventTask(FragmentActivity activity) {
            super(activity);
            currentOrder = ORDER_AD_EVENT;
        }

        @Override
        public void showDialog(DialogEntity dialogEntity) {
            EventBusManager.getInstance().post(new AdShowEvent());
            onDialogDismiss();
        }
    }

    /**
     * Order 4 shows nothing itself and only advances. Because the initial order 4 entry is
     * skipShow, reaching this task takes showLocationSuccessDialog or another showNextDialog call.
     */
    public class LocationSuccessTask extends BaseDialogTask {
        public LocationSuccessTask(FragmentActivity activity) {
            super(activity);
            currentOrder = ORDER_LOCATION_SUCCESS;
        }

        @Override
        public void showDialog(DialogEntity dialogEntity) {
            onDialogDismiss();
        }
    }

    /**
     * Order 9: when the guide is unfinished, it posts the string event and leaves the entry at the
     * head; otherwise it advances.
     */
    public class MainGuideTask extends BaseDialogTask {

        public MainGuideTask(FragmentActivity activity) {
            super(activity);
            currentOrder = ORDER_MAIN_GUIDE;
        }

        @Override
        public void showDialog(DialogEntity dialogEntity) {
            if (!ServiceHub2.getInstance().isGuideFinished()) {
                // Nothing in this task advances the queue afterwards, so a later removal call on
                // the manager has to do it.
                EventBus.getDefault().post("showFirstMainGuide");
            } else {
                onDialogDismiss();
            }
        }
    }


    /**
     * Order 11 shows the upgrade dialog through the DialogCallback stored by showUpgradeDialog.
     */
    public class UpgradeDialogTask extends BaseDialogTask {
        public UpgradeDialogTask(FragmentActivity activity) {
            super(activity);
            currentOrder = ORDER_UPGRADE;
        }

        @Override
        public void showDialog(DialogEntity dialogEntity) {
            // Replaces whatever listener showUpgradeDialog stored with one that advances the queue
            // when the dialog is not shown or is dismissed.
            dialogEntity.upgradeListener = new UpdateShowCallback() {
                @Override
                public void onShowNew() {
                    AppConfig.getInstance().setHasNewVersion(true);
                }

                @Override
                public void onDialogNotShowOrDismiss() {
                    onDialogDismiss();
                }
            };


            DialogCallback callback = dialogEntity.dialogCallback;
            // Without a callback there is nothing to show, so the queue moves on.
            if (callback == null) {
                onDialogDismiss();
            } else {
                final Dialog dialog = callback.onDialogShow();
                // A null dialog is neither attached nor used to advance the queue here.
                if (dialog != null) {
                    DialogManager.attachDialog(DialogManager.this, dialog);
                }
            }

        }
    }


    /**
     * 首页弹窗
     */
    public class HomeAdTask extends BaseDialogTask {
        /** The manager the ad dialogs are attached to, so dismissAllDialogs closes them. */
        public final DialogManager dialogManager = DialogManager.this;

        public HomeAdTask(FragmentActivity activity) {
            super(activity);
            currentOrder = ORDER_HOME_AD;
        }

        @Override
        public void showDialog(DialogEntity dialogEntity) {
            // Starts the ad chain: half-insert, then full-click, then insert. Each step switched
            // off in config falls through to the next, and when all three are off the queue
            // advances.
            showHomeHalfInsertAd();
        }

        /** The full-screen ad closed or failed to show: the next dialog may show. */
        public void onAdFinished() {
            onDialogDismiss();
        }

        /**
         * Same as onAdFinished: drops the head and pushes the next entry.
         */
        public void onAdFailed() {
            onDialogDismiss();
        }

        /**
         * Last step of the chain. The request fires after the configured delay, and
         * DialogAdListener2 receives this task.
         */
        public void showInsertAd() {
            ConfigModel configModel = AdEngineManager.getInstance().getConfigModel("jike_apply_insert");
            if (configModel != null && configModel.isOpen()) {
                // Converts seconds to milliseconds: a delay of 3 becomes 3000.
                final long delayTime = configModel.getDelayShowTime() * 1000;
                // A negative delay returns without requesting or advancing, so order 8 stays at
                // the head.
                if (delayTime < 0) {
                    return;
                }
                MainApp.postDelay(() -> {
                    LogUtils.log(TAG, "================请求首页插屏弹窗,=================");
                    adRequested = true;
                    AdRequestParams homePageInsertParams = new AdRequestParams()
                            .setActivity(activity)
                            .setAdPosition("jike_apply_insert");
                    AdEngineManager.getInstance().loadAd3(homePageInsertParams, new DialogAdListener2(HomeAdTask.this));
                }, delayTime);
            } else {
                onDialogDismiss();
            }
        }

        /**
         * First step. A successful half-insert ad closes any insert or home ad dialog that is
         * showing, and the full-click step follows when it closes or fails. Success alone does not
         * advance the queue.
         */
        public void showHomeHalfInsertAd() {
            ConfigModel configModel = AdEngineManager.getInstance().getConfigModel("jike_home_halfinsert");
            if (configModel != null && configModel.isOpen()) {
                AdRequestParams homePageInsertParams = new AdRequestParams()
                        .setActivity(activity)
                        .setAdPosition("jike_home_halfinsert");
                AdEngineManager.getInstance().loadAd3(homePageInsertParams, new AdListener() {
                    @Override
                    public void onAdSuccess(AdCommModel adCommModel) {
                        LogUtils.log(TAG, "DialogManager->AD_DESKTOP_HOME_HALFINSERT onAdSuccess()");
                        try {
                            if (getInsertAdDialog() != null && getInsertAdDialog().isShowing()) {
                                getInsertAdDialog().dismiss();
                            }

                            if (getHomeAdDialog() != null && getHomeAdDialog().isShowing()) {
                                getHomeAdDialog().dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClose(AdCommModel adCommModel) {
                        LogUtils.log(TAG, "adClose AD_DESKTOP_HOME_HALFINSERT");
                        showHomeFullClickAd();
                    }

                    @Override
                    public void onAdError(AdCommModel adCommModel, int errorCode, String errorMsg) {
                        LogUtils.log(TAG, "DialogManager->onAdError()->errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        if (null != adCommModel) {
                            LogUtils.d(TAG, "adError AD_DESKTOP_HOME_HALFINSERT-----" + errorCode + "---" + errorMsg + "--" + adCommModel.toString());
                        }
                        showHomeFullClickAd();
                    }

                    @Override
                    public void onAdExposed(AdCommModel adCommModel) {
                        LogUtils.log(TAG, "adExposed AD_DESKTOP_HOME_HALFINSERT");
                    }

                    @Override
                    public void onAdClicked(AdCommModel adCommModel) {
                        LogUtils.log(TAG, "adClicked AD_DESKTOP_HOME_HALFINSERT");
                    }
                });
            } else {
                showHomeFullClickAd();
            }
        }

        /**
         * Second step, with the same delay rule as showInsertAd; when switched off it falls
         * through to showInsertAd.
         */
        public void showHomeFullClickAd() {
            ConfigModel configModel = AdEngineManager.getInstance().getConfigModel("jike_home_halfinsert_fullclick");
            if (configModel != null && configModel.isOpen()) {
                final long delayTime = configModel.getDelayShowTime() * 1000;
                if (delayTime < 0) {
                    return;
                }
                MainApp.postDelay(() -> {
                    LogUtils.log(TAG, "================请求首页xp10弹窗,=================");
                    adRequested = true;
                    AdRequestParams homePageInsertParams = new AdRequestParams()
                            .setActivity(activity)
                            .setAdPosition("jike_home_halfinsert_fullclick");
                    AdEngineManager.getInstance().loadAd3(homePageInsertParams, new DialogAdListener(HomeAdTask.this));
                }, delayTime);
            } else {
                showInsertAd();
            }

        }
    }

    /**
     * Static so it can be called without a manager; any exception from dismiss is printed and
     * swallowed.
     */
    public static void closeHomeAd() {
        try {
            LogUtils.d(TAG, "================关闭插屏广告===================");
            if (homeAdDialog != null && homeAdDialog.isShowing()) {
                homeAdDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as closeHomeAd, but for the insert ad dialog.
     */
    public static void closeInsertAd() {
        try {
            LogUtils.d(TAG, "================关闭插屏广告===================");
            if (insertAdDialog != null && insertAdDialog.isShowing()) {
                insertAdDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
