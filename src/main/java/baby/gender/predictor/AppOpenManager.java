/*
 * Keeps at most one loaded app-open ad and the most recently started activity, and shows the ad
 * over that activity when the process returns to the front. The constructor subscribes to both the
 * activity callbacks and the process lifecycle. onActivityStarted and onActivityDestroyed keep
 * currentActivity up to date, the load callback keeps appOpenAd, and onStart reads both. Loading
 * finishes later through the callback, so the first start only asks for an ad and a later start
 * can show it.
 */
package baby.gender.predictor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad over the current activity each time the app's process comes to the
 * front. AppOpenManager_LifecycleAdapter calls onStart on ON_START of ProcessLifecycleOwner.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private final Application myApplication;
    private Activity currentActivity;
    private AppOpenAd appOpenAd;
    /**
     * This is null until the first fetchAd and is replaced on each fetch. It is package-visible,
     * and tests read it to tell whether a fetch has happened.
     */
    AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A loaded ad is shown once; without one, the next is asked for.
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // The ad is dropped after showing, so the same ad is never shown twice and the next
            // start fetches again.
            appOpenAd = null;
        } else {
            fetchAd();
        }
    }

    public void fetchAd() {
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves no ad, so the next onStart fetches again.
                appOpenAd = null;
            }
        };
        AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(), loadCallback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only destroying the tracked activity clears it, so destroying an older activity leaves a
        // newer one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
