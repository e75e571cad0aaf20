/*
 * Keeps one app-open ad loaded and shows it each time the given activity starts again, as on a
 * return from the background. The constructor hooks the lifecycle and starts the first load, and a
 * failed load retries five seconds later. A show is skipped while no ad is held, one is on screen,
 * ads are bought, a rewarded ad plays or the exit dialog is up. The bottom banner hides during the
 * ad, and dismissal or a failed show clears the ad, restores the banner and loads the next.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it each time the app comes back to the foreground.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final AdActivity activity;
    private final String adUnitId;
    private AppOpenAd appOpenAd;
    private boolean isShowingAd = false;

    public AppOpenManager(AdActivity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        activity.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Retry loading after a delay, as the interstitial does
                        appOpenAd = null;
                        // Retries on the main thread with no limit, one try every 5000 ms for as
                        // long as loads keep failing.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> fetchAd(), 5000);
                    }
                });
    }

    private void showAdIfAvailable() {
        // Not while ads are bought, a rewarded ad is on screen or the exit dialog is up.
        if (appOpenAd == null || isShowingAd || AppActivity.checkAd()
                || AdActivity.IsRewardShow || AdActivity.IsExitShowing) {
            return;
        }
        // Set before show() so that the show's own events reach this callback.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("AppOpenManager", "onAdDismissedFullScreenContent");
                next();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent");
                next();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // This is the only place where isShowingAd turns true, so a start during the ad
                // returns early.
                isShowingAd = true;
            }
        });
        AdActivity.HideBanner();
        appOpenAd.show(activity);
    }

    private void next() {
        // A shown ad is dropped and never shown twice, and fetchAd then loads its successor.
        appOpenAd = null;
        isShowingAd = false;
        AdActivity.ShowBanner();
        fetchAd();
    }

    /** The app has come to the foreground. */
    @Override
    public void onActivityStarted(Activity activity) {
        showAdIfAvailable();
    }

    /**
     * Only starts matter here, and the other lifecycle events do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
