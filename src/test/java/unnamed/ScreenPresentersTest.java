/*
 * Builds each of three screens through Robolectric's full activity setup, then reads by reflection
 * the presenter that injection placed in the activity. It checks by identity that the presenter,
 * and its model where shown, received the app component's shared objects. The reflection helper
 * reads private fields declared on the framework base classes, so the tests depend on BaseActivity
 * keeping mPresenter and BasePresenter keeping mRootView and mModel under those names. The share
 * test also checks that the city passed in the launch intent reaches the first view of the content
 * area.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldatec.module.weather.modules.share.mvp.model.WeatherShareModel;
import com.jaldatec.module.weather.modules.share.mvp.presenter.WeatherSharePresenter;
import com.jaldatec.module.weather.modules.share.mvp.ui.WeatherShareActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.module.main.weather.modules.feedback.mvp.model.FeedBackModel;
import com.module.main.weather.modules.feedback.mvp.presenter.FeedBackPresenter;
import com.module.main.weather.modules.feedback.mvp.ui.FeedBackActivity;
import com.module.main.weather.modules.settings.mvp.presenter.PushSwitchPresenter;
import com.module.main.weather.modules.settings.mvp.ui.SettingsActivity;
import com.service.agreendb.entity.AttentionCityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The feedback, settings and share screens get their presenters (and models) through their components and injectors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ScreenPresentersTest {

    /**
     * Reads a field declared exactly on owner: getDeclaredField does not search superclasses,
     * which is why callers pass BaseActivity or BasePresenter rather than the concrete class, and
     * a renamed field fails with NoSuchFieldException.
     */
    private static Object field(Class<?> owner, Object of, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        // Needed because the fields are not public; without it get throws IllegalAccessException.
        f.setAccessible(true);
        return f.get(of);
    }

    @Test
    public void theFeedbackFormGetsItsPresenterAndModelFromFeedBackComponent() throws Exception {
        // setup() drives create, start, post-create, resume and visible, so any injection done
        // while the activity is created has already run when the fields are read.
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // This is the component the injection drew from, so assertSame checks identity: an equal
        // Gson or error handler built elsewhere would still fail.
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(form);
        FeedBackPresenter presenter = (FeedBackPresenter) field(BaseActivity.class, form, "mPresenter");
        // The presenter's view must be the activity instance itself.
        assertSame(form, field(BasePresenter.class, presenter, "mRootView"));
        assertSame(app.rxErrorHandler(), presenter.mErrorHandler);
        assertSame(app.appManager(), presenter.mAppManager);
        // The cast requires the model bound for this screen to be a FeedBackModel; any other model
        // type throws ClassCastException here.
        FeedBackModel model = (FeedBackModel) field(BasePresenter.class, presenter, "mModel");
        assertSame(app.gson(), model.mGson);
        assertSame(app.application(), model.mApplication);
    }

    @Test
    public void theSettingsGetTheirPushSwitchPresenter() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PushSwitchPresenter presenter = (PushSwitchPresenter) field(BaseActivity.class, settings, "mPresenter");
        assertSame(settings, field(BasePresenter.class, presenter, "mRootView"));
        // Only the view and the error handler are checked for this screen; its model and app
        // manager are not compared.
        assertSame(ArmsUtils.obtainAppComponentFromContext(settings).rxErrorHandler(), presenter.mErrorHandler);
    }

    @Test
    public void theSharePageGetsItsPresenterAndShowsTheCity() throws Exception {
        AttentionCityEntity city = new AttentionCityEntity();
        city.setCityName("杭州");
        // The entity goes in under the key "city", which the activity reads back during setup.
        Activity share = Robolectric.buildActivity(WeatherShareActivity.class,
                new Intent().putExtra("city", city)).setup().get();
        WeatherSharePresenter presenter = (WeatherSharePresenter) field(BaseActivity.class, share, "mPresenter");
        assertSame(ArmsUtils.obtainAppComponentFromContext(share).application(), presenter.mApplication);
        // Compared by exact class, so a subclass of WeatherShareModel would fail.
        assertEquals(WeatherShareModel.class, field(BasePresenter.class, presenter, "mModel").getClass());
        // android.R.id.content is the frame the activity's layout is placed into, so child 0 is
        // the root of that layout.
        ViewGroup content = share.findViewById(android.R.id.content);
        // Requires that root to be a TextView showing the city name set above; any other root view
        // throws ClassCastException.
        assertEquals("杭州", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
