package baby.gender.predictor;

import android.app.Application;

/**
 * The app's process: creates the AppOpenManager once, for as long as the process lives.
 */
public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
