/*
 * Drives HealthPresenter against the server that the WeatherStandIn rule runs from
 * health-records.json. A recording view appends each callback's argument to one shared results
 * list, so the order of results is the order of the callbacks: the health data comes first and
 * later task callbacks follow it. setUp must run before any presenter is built, because it points
 * the health-mock domain and XNOkHttpWrapper at the server's URL and starts ARouter. The
 * energy-task and ask-answer tests then feed the fetched data into cards obtained from ARouter
 * services.
 */
package com.module.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.pelvivel.jk.weabxzl.R;
import com.module.health.entity.HealthEntity;
import com.module.health.mvp.model.HealthModel;
import com.module.health.mvp.prenseter.HealthPresenter;
import com.quatatec.netlibrary.XNOkHttpWrapper;
import com.service.energytask.EnergyTaskService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import unnamed.HealthContract;
import unnamed.TaskListener2;
import weatherserver.WeatherServer;
import weatherserver.WeatherStandIn;

/** The health tab's data and its energy tasks, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthJobsTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/health-records.json");
    /**
     * Every view callback writes here, and await reads by position, so entry n-1 is the nth
     * callback; JUnit makes a new test instance per test, so the list starts empty each time.
     */
    private final List<Object> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // taps of earlier tests in this process
        java.lang.reflect.Field lastDoubleClick = unnamed.ClickUtils2.class.getDeclaredField("lastDoubleClickTime");
        // The field is reached through reflection and opened with setAccessible, so this works
        // whatever its access modifier; passing null as the target means it is set as a static
        // field.
        lastDoubleClick.setAccessible(true);
        lastDoubleClick.set(null, -1L);
        ARouter.init(RuntimeEnvironment.getApplication());
        // Requests that RetrofitUrlManager routes under the health-mock domain now reach the
        // rule's server; withoutHealthDataThePageGetsNothing repoints this same domain to a
        // different server.
        RetrofitUrlManager.getInstance().putDomain("health-mock", weather.server().url());
        XNOkHttpWrapper.getInstance().updateBaseUrl(weather.server().url());
        // A plain Activity run through setup; the view returns it from getActivity, and the energy
        // and ask cards are built on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each call builds a new presenter over the app component's repository manager, but every view
     * it creates writes to the same results field, so several presenters in one test add to one
     * sequence.
     */
    private HealthPresenter presenter() {
        AppComponent app = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        HealthContract.View view = new HealthContract.View() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void setHealthData(HealthEntity healthEntity) {
                results.add(healthEntity);
            }

            @Override
            public void taskSucessCallBack(Integer energyNum, int taskType) {
                // A task callback is stored as the two-item list [energyNum, taskType], which
                // tests compare with Arrays.asList; a null energyNum is kept as a null element.
                results.add(Arrays.asList(energyNum, taskType));
            }

            @Override
            public void showMessage(String message) {
                results.add(message);
            }
        };
        HealthPresenter presenter = new HealthPresenter(new HealthModel(app.repositoryManager()), view);
        // Assigned directly because the constructor takes only the model and the view; the app's
        // own rxErrorHandler is reused.
        presenter.mErrorHandler = app.rxErrorHandler();
        return presenter;
    }

    /**
     * Polls through WeatherStandIn.waitFor until at least count callbacks have arrived, then
     * returns the count-th one, counting from 1: await(2) returns results.get(1). Any entries past
     * count are ignored.
     */
    private Object await(int count) throws InterruptedException {
        WeatherStandIn.waitFor(() -> results.size() >= count);
        return results.get(count - 1);
    }

    /**
     * Uses a fresh presenter and returns the first recorded result; the cast assumes the first
     * callback was setHealthData, and a null entity comes back as null because ArrayList keeps
     * null entries.
     */
    private HealthEntity healthData() throws InterruptedException {
        presenter().getHealth();
        return (HealthEntity) await(1);
    }

    @Test
    public void theHealthTabGetsItsItems() throws Exception {
        HealthEntity data = healthData();
        assertEquals("助眠轻音乐", data.getMusicHolderBean().musicList.get(0).albumName);
        assertEquals("饭后立刻运动有益消化吗？", data.getAskHolderBean().getAskBean().getQuestion());
        // The grade row carries the task list that is later handed to the energy card, here with
        // four entries.
        assertEquals(4, data.getHealthGradeBean().taskListService.taskInfo.size());
    }

    @Test
    public void withoutHealthDataThePageGetsNothing() throws Exception {
        // A second server with no records is started; only the health-mock domain is repointed to
        // it, and it is stopped after the check.
        WeatherServer empty = WeatherServer.start();
        RetrofitUrlManager.getInstance().putDomain("health-mock", empty.url());
        assertNull(healthData());
        empty.stop();
    }

    @Test
    public void completingAnEnergyTaskRecordsIt() throws Exception {
        HealthEntity data = healthData();
        // the energy card keeps the task list it shows, as the health tab's grade row hands it on
        EnergyTaskService tasks = ARouter.getInstance().navigation(EnergyTaskService.class);
        tasks.getEnergyTaskView(activity);
        // The listener's three methods are empty because the test checks only the presenter's
        // callback and the server's record of a completion.
        tasks.refreshData(data.getHealthGradeBean(), new TaskListener2() {
            @Override
            public void toAnswerQuestionTask() {
            }

            @Override
            public void toListenMusicTask() {
            }

            @Override
            public void toSetAlarmTask() {
            }
        });
        // This new presenter's callbacks are added after the health data, which already sits at
        // index 0, so the first task result is the second entry.
        HealthPresenter presenter = presenter();
        presenter.taskSuccess("music");
        // The first music completion yields 20 energy with task type 0, and the server then lists
        // exactly one completed code.
        assertEquals(Arrays.asList(20, 0), await(2));
        assertEquals(Collections.singletonList("music"), weather.server().completedTasks());
        // a second completion earns nothing: the page says the task is already done
        presenter.taskSuccess("music");
        // The repeat arrives as the third entry, with a null energy count and still type 0.
        assertEquals(Arrays.asList(null, 0), await(3));
    }

    @Test
    public void aQuestionAndItsAnswerShow() throws Exception {
        HealthEntity data = healthData();
        // a signed-in user (the sign-in page keeps it in PersonalInfo, whose package Java can't name)
        Object info = Class.forName("com.weather.in.bean.PersonalInfo").getMethod("getInstace").invoke(null);
        info.getClass().getMethod("setToken", String.class).invoke(info, "user-token-1");
        com.service.askanswer.AskAnswerService ask = ARouter.getInstance().navigation(com.service.askanswer.AskAnswerService.class);
        android.view.ViewGroup card = ask.getAskAnswerView(activity);
        // The card is filled with the same question that theHealthTabGetsItsItems reads, so its
        // title matches that test's value.
        ask.refreshData(data.getAskHolderBean().getAskBean());
        assertEquals("饭后立刻运动有益消化吗？", text(card, R.id.tv_ask_name));
        assertEquals("无益", text(card, R.id.hly_ask_no));
        // The result row may become visible only after the tap's work finishes, so the test polls
        // its visibility instead of checking at once.
        card.findViewById(R.id.hly_ask_no).performClick();
        WeatherStandIn.waitFor(() -> card.findViewById(R.id.hly_ask_result).getVisibility() == android.view.View.VISIBLE);
        assertEquals("恭喜你，答对啦！", text(card, R.id.tv_ask_result));
        assertEquals("正确答案：无益", text(card, R.id.tv_answer_result));
        assertEquals(android.view.View.GONE, card.findViewById(R.id.hly_no_ask_ll).getVisibility());
    }

    /**
     * Reads the text of the TextView with the given id inside the card; another view type under
     * that id gives a ClassCastException, and a missing id gives a NullPointerException.
     */
    private static String text(android.view.View card, int id) {
        return ((android.widget.TextView) card.findViewById(id)).getText().toString();
    }
}
