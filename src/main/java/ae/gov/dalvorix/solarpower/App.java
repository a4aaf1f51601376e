/*
 * Opens the app's greenDAO database once, when the process starts, and keeps a single DaoSession
 * for it, which other code reaches through the static instance.
 */
package ae.gov.dalvorix.solarpower;

import ae.gov.dalvorix.solarpower.model.DaoMaster;
import ae.gov.dalvorix.solarpower.model.DaoSession;

import android.app.Application;

/**
 * The Application: opens greenDAO's database once and hands out its one session.
 */
public class App extends Application {
    private static App instance;
    private DaoSession daoSession;

    /**
     * Null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "solarpower-db");
        // Opening the database as writable lets OpenHelper create the tables when the database
        // file is new.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
