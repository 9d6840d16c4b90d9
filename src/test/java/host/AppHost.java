package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.NewsServer;

/**
 * The start command's host: runs the app in Robolectric as a device would. Robolectric creates the
 * manifest's application; this starts the launcher activity, follows every activity that is started
 * (handing a result back to the activity that asked for it) and runs every service that is started,
 * and after each step prints the visible texts of the screen (and of a dialog on top) and saves a
 * PNG of it under target/screens. Steps come from -Dhost.steps, separated by ';':
 * {@code tap:ID_NAME_OR_TEXT}, {@code type:ID_NAME_OR_TEXT=TEXT}, {@code drag:ID_NAME_OR_TEXT:DX,DY[:PX,PY]} (dp),
 * {@code press:ID_NAME_OR_TEXT:X,Y} (dp from the view's top left), {@code back}, {@code wait:MILLIS},
 * {@code launch} (the launcher icon tapped again), {@code home} (the home button: the app goes to the
 * background and taps go to the widgets), {@code widget:RECEIVER} (the widget of the manifest's
 * receiver placed on the home screen; its view is printed and saved after each step),
 * {@code notification:TEXT} (taps the notification in the bar that shows TEXT: its content intent is sent),
 * {@code push:FILE} (the push service's stand-in hands the app's push receiver the message of a JSON file,
 * a {@code PushMsg}: msgId, title, content, extraMsg, keyValue). After each step the texts of each new
 * notification in the bar are printed and its picture saved. A single-task activity that is started while
 * it is there gets the intent, those above it closing. Run it with ./start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = RealViewAnimator.class)
public class AppHost {
    static {
        // The ad stand-in server with the ad entries named in ADS_DATA, set as the ad SDK's link
        // before the application (which starts the SDK) is made.
        String adsData = System.getenv("ADS_DATA");
        if (adsData != null && !adsData.isEmpty()) {
            try {
                standin.AdServer ads = standin.AdServer.start(new File(adsData));
                System.setProperty(cn.jiguang.ads.core.AdCoreManager.LINK_PROPERTY, ads.url());
                System.out.println("ad server: " + ads.url() + " with " + adsData);
            } catch (Exception e) {
                throw new IllegalStateException("ad server: " + e, e);
            }
        }
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File out = new File(System.getProperty("host.out", "target/screens"));
    private int shot;
    private int serviceStarts;
    private boolean atHome;
    private final java.util.Map<Activity, Activity> openers = new java.util.HashMap<>();
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();
    private int eventsSeen;
    private int homeAt = -1;
    private final java.util.Map<String, Integer> widgets = new java.util.LinkedHashMap<>();
    private Toast lastToast;
    private final java.util.Set<Notification> shownNotifications =
            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    @Test
    public void run() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        say("application: " + app.getClass().getName());
        // the framework's clock (TextClock, DateUtils) reads the real time too, as the app does
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // frames come as the host lets time pass, as on a device: unpaused, Robolectric moves the clock
        // a frame on for each frame the app asks for, so while the app animates on (the home list's
        // snap that can't get there) the main looper always has a frame due, one idle ran minutes of
        // frames and settle then slept as long to let real time catch up
        ShadowChoreographer.setPaused(true);
        if (System.getenv("LOCATION") != null) {
            // where the location service's stand-in puts the device
            System.setProperty("location", System.getenv("LOCATION"));
        }
        String weatherData = System.getenv("WEATHER_DATA");
        weatherserver.WeatherServer weather = null;
        if (weatherData != null && !weatherData.isEmpty()) {
            // the weather stand-in server with the records named, reached through the "weather" domain
            weatherserver.WeatherServer server = weather = weatherserver.WeatherServer.start();
            for (String file : weatherData.split(File.pathSeparator)) {
                server.loadFile(new File(file));
            }
            me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().putDomain("weather", server.url());
            // the same server answers the health page, the medical dictionary, the user service and the tasks
            for (String domain : new String[]{"health-mock", "tencent_medical_dictionary", "user"}) {
                me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().putDomain(domain, server.url());
                System.setProperty("server.url." + domain, server.url());
            }
            com.quatatec.netlibrary.XNOkHttpWrapper.getInstance().updateBaseUrl(server.url());
            // the settings the app's base URLs are read from once the user has agreed (AdConfigUrls)
            System.setProperty("server.url.weather", server.url());
            System.setProperty("server.url.base", server.url());
            say("weather server: " + server.url() + " with " + weatherData);
        }
        String newsData = System.getenv("NEWS_DATA");
        if (newsData != null) {
            // The news stand-in serves the feed, information and video domains (README).
            NewsServer news = NewsServer.start(new File(newsData));
            for (String domain : new String[]{"yidian", "information", "yilan"}) {
                RetrofitUrlManager.getInstance().putDomain(domain, news.url());
                System.setProperty("server.url." + domain, news.url());
            }
            if (weatherData == null || weatherData.isEmpty()) {
                // Without the weather stand-in, the news tab configuration comes from this one.
                RetrofitUrlManager.getInstance().putDomain("weather", news.url());
                System.setProperty("server.url.weather", news.url());
            } else {
                // With it, the weather stand-in serves this data's channels as the news tabs.
                weather.loadJson("{\"news_tabs\":" + com.google.gson.JsonParser.parseString(new String(
                        java.nio.file.Files.readAllBytes(new File(newsData).toPath()), "UTF-8")).getAsJsonObject().get("channels") + "}");
            }
            say("news server: " + news.url());
        }
        // Android's runtime names its HTTP agent; the calendar's requests send it
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        String calendarData = System.getenv("CALENDAR_DATA");
        if (calendarData != null && !calendarData.isEmpty()) {
            // The calendar stand-in serves the calendar API, the SDK API and the APK (README).
            standin.CalendarServer calendar = standin.CalendarServer.start().loadFile(new File(calendarData));
            RetrofitUrlManager.getInstance().putDomain("calendar-api", calendar.url());
            RetrofitUrlManager.getInstance().putDomain("sdk", calendar.url());
            // the calendar SDK's start sets its domain again from this setting
            System.setProperty("server.url.sdk", calendar.url());
            say("calendar server: " + calendar.url() + " with " + calendarData);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            say("no launcher activity in the manifest");
            return;
        }
        start(launch);
        settle(1000);
        show("start");
        String steps = System.getProperty("host.steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            say("\n> " + step);
            if (step.equals("back")) {
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else if (top() != null) {
                    top().onBackPressed();
                }
                settle(500);
            } else if (step.equals("launch")) {
                start(launch);
                settle(1000);
            } else if (step.equals("home")) {
                // the home button: the app's screen stops, the home screen with the widgets shows
                if (top() != null && !atHome) {
                    stack.get(stack.size() - 1).pause().stop();
                }
                atHome = true;
                settle(500);
            } else if (step.startsWith("wait:")) {
                settle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("tap:")) {
                View view = find(step.substring(4));
                if (view == null) {
                    say("nothing to tap: " + step.substring(4));
                } else {
                    click(view);
                    settle(500);
                }
            } else if (step.startsWith("type:")) {
                int equals = step.indexOf('=');
                View view = equals < 0 ? null : find(step.substring(5, equals));
                if (view instanceof TextView) {
                    say("type into " + describe(view));
                    ((TextView) view).setText(step.substring(equals + 1));
                    settle(300);
                } else {
                    say("nothing to type into: " + step.substring(5));
                }
            } else if (step.startsWith("drag:") || step.startsWith("press:")) {
                // drag:X:DX,DY moves a finger from the middle of X (or from PX,PY dp of its top left
                // corner, drag:X:DX,DY:PX,PY) by DX,DY dp; press:X:PX,PY touches X at PX,PY dp
                String[] parts = step.split(":");
                View view = parts.length == 3 || parts.length == 4 && parts[0].equals("drag") ? find(parts[1]) : null;
                if (view == null) {
                    say("nothing to touch: " + step);
                } else {
                    float dp = view.getResources().getDisplayMetrics().density;
                    String[] xy = parts[2].split(",");
                    float x = Float.parseFloat(xy[0]) * dp;
                    float y = Float.parseFloat(xy[1]) * dp;
                    if (parts.length == 4) {
                        String[] start = parts[3].split(",");
                        touch(view, Float.parseFloat(start[0]) * dp, Float.parseFloat(start[1]) * dp, x, y);
                    } else if (step.startsWith("drag:")) {
                        touch(view, view.getWidth() / 2f, view.getHeight() / 2f, x, y);
                    } else {
                        touch(view, x, y, 0, 0);
                    }
                    settle(500);
                }
            } else if (step.startsWith("widget:")) {
                placeWidget(step.substring(7));
                settle(500);
            } else if (step.startsWith("notification:")) {
                tapNotification(step.substring(13));
                settle(500);
            } else if (step.startsWith("push:")) {
                // the push service's stand-in hands the message on, as the push SDK does when one arrives
                com.quatatec.pushservice.bean.PushMsg msg = new com.google.gson.Gson().fromJson(
                        new String(java.nio.file.Files.readAllBytes(new File(step.substring(5)).toPath()), "UTF-8"),
                        com.quatatec.pushservice.bean.PushMsg.class);
                Object push = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .navigation(com.quatatec.pushservice.service.PushServerDelegate.class);
                say(((com.quatatec.pushservice.service.PushServerDelegateImpl) push).deliverMessage(msg)
                        ? "push message " + msg.getMsgId() + " handed to the app" : "push service not started: no message arrives");
                settle(500);
            } else {
                say("unknown step (widget:RECEIVER, notification:TEXT, push:FILE, tap:X, type:X=TEXT, drag:X:DX,DY[:PX,PY], press:X:PX,PY, back, wait:MS, launch, home)");
            }
            show(step);
        }
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
    }

    /** Answers the system's permission prompt as a person tapping "allow" on it. */
    private void allowPermissions() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                say("allow " + Arrays.toString(request.requestedPermissions));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                return;
            }
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            allowPermissions();
            return;
        }
        if (name == null) {
            say("started an intent without a component: " + intent);
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Application app = RuntimeEnvironment.getApplication();
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = app.getPackageManager().getActivityInfo(new ComponentName(app, name), 0).launchMode;
        } catch (PackageManager.NameNotFoundException notInTheManifest) {
            // started as a standard activity
        }
        for (int i = stack.size() - 1; i >= 0 && launchMode == ActivityInfo.LAUNCH_SINGLE_TASK; i--) {
            if (stack.get(i).get().getClass() == type) {
                // a single-task activity that is there already: those above it close, and it gets the intent
                boolean stopped = atHome && i == stack.size() - 1;
                if (i == stack.size() - 1 && !atHome) {
                    stack.get(i).pause();
                }
                while (stack.size() > i + 1) {
                    ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                    say("finish " + above.get().getClass().getName());
                    above.pause().stop().destroy();
                }
                if (stopped) {
                    stack.get(i).restart();
                }
                if (atHome) {
                    homeAt = i;
                } else if (homeAt > i) {
                    homeAt = -1;
                }
                atHome = false;
                say("new intent to " + name);
                stack.get(i).newIntent(intent).resume();
                return;
            }
        }
        say("start " + name);
        Activity opener = forResult(intent);
        if (!stack.isEmpty()) {
            if (!atHome) {
                stack.get(stack.size() - 1).pause();
            }
        }
        if (atHome) {
            // started from the home screen: when it finishes, the home screen shows again
            homeAt = stack.size();
        }
        atHome = false;
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (opener != null) {
            openers.put(top(), opener);
        }
    }

    /**
     * The activity on screen when the intent was started for a result (the one that asked), its
     * request code kept for when the started one finishes; null for a plain start.
     */
    private Activity forResult(Intent intent) {
        Activity opener = atHome ? null : top();
        ShadowActivity.IntentForResult started = opener == null ? null : shadowOf(opener).peekNextStartedActivityForResult();
        if (started == null || !started.intent.filterEquals(intent)) {
            return null;
        }
        shadowOf(opener).getNextStartedActivityForResult();
        if (started.requestCode < 0) {
            return null;
        }
        requestCodes.put(opener, started.requestCode);
        return opener;
    }

    /** Creates the started service and hands it the intent, as the system does. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        say("start service " + (name == null ? intent : name));
        try {
            Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create()
                    .startCommand(0, ++serviceStarts);
        } catch (Throwable e) {
            say("  service failed: " + e);
        }
    }

    /** Lets time pass: the main looper runs what is due and background threads get to post. */
    private void settle(long millis) throws Exception {
        long start = SystemClock.uptimeMillis();
        long end = start + millis;
        long realStart = System.nanoTime();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            // the wall clock that the app reads is the real one: real time keeps pace with the wait
            long ahead = SystemClock.uptimeMillis() - start - (System.nanoTime() - realStart) / 1_000_000;
            Thread.sleep(Math.max(10, ahead));
            fireDueAlarms();
            follow();
        } while (SystemClock.uptimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Alarms set on Android's AlarmManager go off once the time that passes reaches them. */
    private void fireDueAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean wallClock = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
            if (alarm.getTriggerAtMs() <= (wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) {
                say("alarm goes off: " + alarm.operation);
                alarms.fireAlarm(alarm);
            }
        }
    }

    /** Starts what the screens asked to start and drops the activities that finished. */
    private void follow() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = nextStarted(app)) != null) {
            start(next);
        }
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            startService(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                say("finish " + c.get().getClass().getName());
                stack.remove(i);
                c.pause().stop().destroy();
                Activity opener = openers.remove(c.get());
                if (opener != null && !opener.isFinishing() && requestCodes.containsKey(opener)) {
                    // the result goes back to the activity that asked for it
                    say("result " + shadowOf(c.get()).getResultCode() + " to " + opener.getClass().getName());
                    shadowOf(opener).callOnActivityResult(requestCodes.remove(opener),
                            shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                if (i < homeAt) {
                    homeAt--;
                }
                if (i == homeAt && i == stack.size()) {
                    homeAt = -1;
                    atHome = true;
                } else if (i == stack.size() && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).resume();
                }
            }
        }
    }

    private Intent nextStarted(Application app) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Intent intent = shadowOf(stack.get(i).get()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private Dialog topDialog() {
        // the last shown dialog that still shows, of the top activity: one of an activity under it stays behind it
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && (!(owner instanceof Activity) || owner == top())) {
                return dialog;
            }
        }
        return null;
    }

    private View find(String what) {
        if (atHome) {
            // on the home screen a tap goes to a widget
            for (int widget : widgets.values()) {
                View view = widgetView(widget);
                int id = view.getResources().getIdentifier(what, "id", view.getContext().getPackageName());
                View byId = id != 0 ? view.findViewById(id) : null;
                if (byId != null && byId.getVisibility() == View.VISIBLE) {
                    return byId;
                }
            }
            return null;
        }
        List<View> roots = new ArrayList<>();
        PopupWindow popup = topPopup();
        if (popup != null) {
            roots.add(popup.getContentView());
        }
        Dialog dialog = topDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(what, "id", RuntimeEnvironment.getApplication().getPackageName());
        // a view on the screen first (not one on a page scrolled off it), then any that is shown
        for (View root : roots) {
            for (boolean onScreen : new boolean[] {true, false}) {
                View byId = id != 0 ? findView(root, view -> view.getId() == id, onScreen) : null;
                if (byId != null) {
                    return byId;
                }
                View byText = findView(root, view -> view instanceof TextView
                        && what.contentEquals(((TextView) view).getText()), onScreen);
                if (byText != null) {
                    return byText;
                }
            }
        }
        return null;
    }

    private View findView(View view, Predicate<View> match, boolean onScreen) {
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), match, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest clickable view that holds it. */
    private void click(View view) {
        View target = view;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (target == null || !target.isClickable()) {
            target = view;
        }
        say("tap " + describe(target));
        target.performClick();
    }

    /**
     * Places the widget of the manifest's receiver named (its simple name) on the home screen, as
     * a person does from the launcher: its layout is shown and its provider updated; after each
     * step its view is printed and saved as the screen is.
     */
    @SuppressWarnings("unchecked")
    private void placeWidget(String receiver) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS).receivers) {
            if (info.name.endsWith("." + receiver)) {
                ActivityInfo withMeta = pm.getReceiverInfo(new ComponentName(app, info.name), PackageManager.GET_META_DATA);
                XmlResourceParser xml = app.getResources().getXml(withMeta.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
                while (xml.next() != XmlResourceParser.START_TAG) {
                    // up to <appwidget-provider>
                }
                int layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
                // the first widget of a provider also enables it: createWidget sends APPWIDGET_ENABLED
                // while Robolectric's flag (one for the whole run) is unset
                ReflectionHelpers.setStaticField(ShadowAppWidgetManager.class, "isWidgetsEnabled", widgets.containsKey(receiver));
                int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(
                        (Class<? extends AppWidgetProvider>) Class.forName(info.name), layout);
                widgets.put(receiver, id);
                say("placed widget " + info.name + " #" + id);
                return;
            }
        }
        say("no widget receiver " + receiver);
    }

    /** The notifications in the bar, newest first. */
    private List<StatusBarNotification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Application.NOTIFICATION_SERVICE);
        List<StatusBarNotification> list = new ArrayList<>(Arrays.asList(manager.getActiveNotifications()));
        java.util.Collections.reverse(list);
        return list;
    }

    /** A notification's view as the bar shows it: its custom layout, else its title and text. */
    private View notificationView(Notification notification) {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        View view;
        if (notification.contentView != null) {
            view = notification.contentView.apply(app, parent);
        } else {
            TextView text = new TextView(app);
            text.setText(notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\n"
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            view = text;
        }
        return layOut(view);
    }

    /** Taps the newest notification that shows the text, as a person does in the bar: its content intent is sent. */
    private void tapNotification(String text) throws Exception {
        for (StatusBarNotification posted : notifications()) {
            List<String> texts = new ArrayList<>();
            collectAll(notificationView(posted.getNotification()), texts);
            if (texts.contains(text)) {
                say("tap notification #" + posted.getId() + " " + texts);
                if ((posted.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(
                            Application.NOTIFICATION_SERVICE)).cancel(posted.getTag(), posted.getId());
                }
                if (posted.getNotification().contentIntent != null) {
                    posted.getNotification().contentIntent.send();
                }
                return;
            }
        }
        say("no notification shows: " + text);
    }

    /** A finger put down at x,y of the view (pixels), moved by dx,dy in steps, held and lifted. */
    private void touch(View view, float x, float y, float dx, float dy) {
        say("touch " + describe(view) + " at " + x + "," + y + " moving " + dx + "," + dy);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float startX = at[0] + x;
        float startY = at[1] + y;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, startX, startY, 0));
        int moves = dx == 0 && dy == 0 ? 0 : 20;
        for (int i = 1; i <= moves; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    startX + dx * i / moves, startY + dy * i / moves, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(moves == 0 ? 50 : 200, TimeUnit.MILLISECONDS);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                startX + dx, startY + dy, 0));
    }

    /** A placed widget's view, laid out at the screen's width. */
    private View widgetView(int widget) {
        return layOut(shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widget));
    }

    /** A view that is on no window (a widget's, a notification's) laid out at the screen's width. */
    private static View layOut(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private void show(String step) throws Exception {
        Activity activity = top();
        if (activity == null) {
            say("no activity on screen");
            return;
        }
        for (java.util.Map.Entry<String, Integer> widget : widgets.entrySet()) {
            View view = widgetView(widget.getValue());
            List<String> widgetTexts = new ArrayList<>();
            collectAll(view, widgetTexts);
            say("widget " + widget.getKey() + ": " + widgetTexts);
            save(view, widget.getKey());
        }
        for (StatusBarNotification posted : notifications()) {
            if (shownNotifications.add(posted.getNotification())) {
                View view = notificationView(posted.getNotification());
                List<String> notificationTexts = new ArrayList<>();
                collectAll(view, notificationTexts);
                say("notification #" + posted.getId() + ": " + notificationTexts);
                save(view, "notification");
            }
        }
        List<String> events = com.data.plus.statistic.plus.ProjectXNPlusAPI.getInstance().getEvents();
        if (events.size() > eventsSeen) {
            // what the statistics collector (the SDK's stand-in) received since the last step
            say("statistics: " + events.subList(eventsSeen, events.size()));
            eventsSeen = events.size();
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            List<String> toastTexts = new ArrayList<>();
            if (toast.getView() != null) {
                toast.getView().layout(0, 0, 1, 1);
                collectAll(toast.getView(), toastTexts);
            }
            say("toast: " + (toastTexts.isEmpty() ? ShadowToast.getTextOfLatestToast() : toastTexts));
        }
        if (atHome) {
            say("screen: the home screen");
            return;
        }
        say("screen: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        say("  texts: " + texts(decor));
        save(decor, activity.getClass().getSimpleName());
        Dialog dialog = topDialog();
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            say("dialog: " + dialog.getClass().getName());
            say("  texts: " + texts(dialogView));
            save(dialogView, dialog.getClass().getSimpleName());
        }
        PopupWindow popup = topPopup();
        if (popup != null) {
            say("popup: " + texts(popup.getContentView()));
        }
    }

    /** The pop-up window on top of the screen, while it shows. */
    private PopupWindow topPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView() != null ? popup : null;
    }

    private List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The texts of a view that is not on a window (a toast's, a widget's). */
    private void collectAll(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void save(View view, String name) throws Exception {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            say("  (not laid out, no picture)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        File file = new File(out, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        say("  picture: " + file.getPath());
    }

    private String describe(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
                id = " #" + view.getId();
            }
        }
        return view.getClass().getSimpleName() + id;
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
