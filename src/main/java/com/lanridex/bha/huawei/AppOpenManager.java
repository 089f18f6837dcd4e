/*
 * Shows an app-open ad each time the process as a whole reaches the started state, over the
 * activity that most recently started. The constructor registers for per-activity callbacks, which
 * keep currentActivity current, and for process-level events, which drive onStart. It then begins
 * the first load. At most one ready ad is held in appOpenAd. onStart takes that ad and reloads
 * only after it is dismissed, or starts a load when none is ready.
 */
package com.lanridex.bha.huawei;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad whenever the app comes to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Application myApplication;
    /**
     * Null means no ad has loaded yet or the last one was taken for showing; a new load refills
     * it.
     */
    private AppOpenAd appOpenAd;
    /**
     * Set when any activity starts and cleared only when that same activity is destroyed, so it
     * can still point at a stopped activity.
     */
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    private void fetchAd() {
        // The test or production splash unit is chosen by Const.IS_TEST. Only a successful load is
        // handled, so a failed load leaves appOpenAd null until the next ON_START loads again.
        AppOpenAd.load(myApplication, Const.IS_TEST ? Const.PLAT_TEST.SPLASH_ID : Const.PLAT_AD.SPLASH_ID,
                new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        // With nothing ready, this foreground entry shows nothing and only starts a load for the
        // next one.
        if (appOpenAd == null) {
            fetchAd();
        } else if (currentActivity != null) {
            // The field is cleared before showing so the same ad object is never shown twice. If
            // currentActivity is null, the held ad stays for a later ON_START.
            AppOpenAd ad = appOpenAd;
            appOpenAd = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The next ad is requested only after this one closes.
                    fetchAd();
                }
            });
            ad.show(currentActivity);
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) { currentActivity = activity; }
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    /**
     * Only the tracked activity clears the reference, so destroying an older activity after a
     * newer one started keeps the newer one.
     */
    @Override public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
