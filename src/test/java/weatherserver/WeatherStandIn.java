package weatherserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.component.editcity.service.DBSubDelegateService;
import com.component.greendao.DBServerDelegateService;
import com.component.greendao.db.GreenDaoManager;
import com.module.main.weather.app.MainApp;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Test set-up: the weather stand-in started with the given data files, the "weather" domain
 * pointed at it, stopped after the test; with {@link #withAppDatabase()}, the app's city database
 * joined first as the program joins it.
 */
public final class WeatherStandIn extends ExternalResource {
    private final String[] dataFiles;
    private WeatherServer server;
    private boolean appDatabase;

    public WeatherStandIn(String... dataFiles) {
        this.dataFiles = dataFiles;
    }

    public WeatherStandIn withAppDatabase() {
        appDatabase = true;
        return this;
    }

    public WeatherServer server() {
        return server;
    }

    /**
     * ARouter started, the database services found through it, the database's context given by
     * the app's own service (DbCitysServiceImpl).
     */
    public static Application joinAppDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        MainApp.application = app; // as MainApp.attachBaseContext sets it
        MainApp.appContext = null;
        ARouter.init(app);
        GreenDaoManager.mInstance = null;
        DBServerDelegateService.getInstance().dbServerDelegate = null; // found through ARouter
        DBSubDelegateService.getInstance().dbServerDelegate = null;
        return app;
    }

    /** Lets the main thread and its clock run until done (at most ten seconds). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    protected void before() throws IOException {
        if (appDatabase) {
            joinAppDatabase();
        }
        server = WeatherServer.start();
        for (String file : dataFiles) {
            server.loadFile(new File(file));
        }
        RetrofitUrlManager.getInstance().putDomain("weather", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        if (appDatabase) {
            MainApp.application = null;
            MainApp.appContext = null;
        }
    }
}
