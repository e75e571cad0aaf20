/*
 * Connects a Cocos2d-x game to the Google Mobile Ads SDK. Static methods reach the activity stored
 * in test1 by onCreate, and they create and toggle a bottom banner, a top banner and a
 * medium-rectangle banner, load and show interstitial and rewarded ads, and show a blocking alert
 * dialog that can embed a native ad. googleAdmobSetup stores the ad unit IDs, schedules banner
 * creation on the main looper and starts the first full-screen loads; a new full-screen load
 * starts after an ad is dismissed or fails. Native methods pass events back to the game: Pause and
 * Resume around interstitials, RewardPurchased after a rewarded ad closes with a reward, and
 * alertDidDismiss on the GL thread when a dialog button is pressed. When AppActivity.checkAd
 * returns true, banner and interstitial creation is skipped.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhargavapps.princessfashionfantasy.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Apart from the lifecycle overrides, onUserEarnedReward and hideAd, every member is static, so
 * all ad state lives in class fields tied to whichever activity onCreate last stored in test1.
 */
public class AdActivity extends Cocos2dxActivity implements OnUserEarnedRewardListener {
    /* FullScreenAd */
    static String RewardCallback;
    /**
     * Set true just before a rewarded ad is shown and set false when that ad is dismissed.
     */
    public static boolean IsRewardShow = false ;
    /**
     * Assigned in onCreate; most static methods get the context and the UI thread through it, so
     * calling them before onCreate throws a NullPointerException.
     */
    public static Activity test1;
    /**
     * Non-null only from a successful load until the ad is shown, dismissed or fails to show;
     * isInterstitialAvailable reports exactly this.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Set true when showNativeAlert starts and set false on the GL thread after a dialog button
     * has been handled.
     */
    public static boolean IsExitShowing = false;
    /* FullScreenAd */

    // GoogleRewardAd
    private static RewardedAd mRewardedAd;
    /**
     * Written by the earned-reward listener and read on dismissal, so RewardPurchased fires only
     * after the ad closes and only when a reward was earned.
     */
    public static boolean RewardReady = false;
    // GoogleRewardAd

    private static AdView adView;
    /**
     * Top banner, built paused and invisible, that shares Banner_ID with the bottom banner.
     */
    private static AdView adViewUp;
    private static String Banner_ID ;
    /**
     * Full-screen overlay added in onCreate and emptied after an interstitial is shown or
     * dismissed.
     */
    public static RelativeLayout fulladLayout;

    /**
     * Medium-rectangle banner whose visibility is governed by ValidateRect.
     */
    public static AdView RectadView;
    private static String RectBanner_ID ;


    private static String Interstitial_ID  ;

    private static String Reward_ID  ;
    private static String Reward_Interstitial_ID  ;
    public static boolean IsBannerUp = false;
    /**
     * True only between ShowRectBanner and HideRectBanner; the one-second timer and the impression
     * callback hide the rectangle whenever it is false.
     */
    public static boolean ValidateRect ;
    public static boolean CanBannerShowInGame = true;

    /**
     * Activity-level listener that only logs; ShowRewardAd passes its own listener to show(), and
     * that listener is the one that records the reward.
     */
    @Override
    public void onUserEarnedReward(RewardItem item) {
        Log.e("TAG", "onUserEarnedReward: out");

    }

    /**
     * Writes IS_AD_PURCHASED into the private preferences named after the package, using commit,
     * which writes synchronously, and then hides and destroys the bottom banner. It touches the
     * view directly, so it has to run on the UI thread.
     */
    public void hideAd() {
        SharedPreferences setPref = test1.getSharedPreferences(test1.getPackageName(), MODE_PRIVATE);
        SharedPreferences.Editor editor = setPref.edit();
        editor.putBoolean("IS_AD_PURCHASED", true);
        editor.commit();
        if (adView != null) {
            adView.setVisibility(View.GONE);
            adView.destroy();
        }
    }

    /**
     * Implemented in native game code; ShowFullScreenAd calls Pause before showing an
     * interstitial, and onResume calls Resume.
     */
    public static native void Resume();
    public static native void Pause();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored first so that every later static ad call can reach this activity.
        AdActivity.test1 = this;
        // The overlay is stacked above the Cocos2d-x content by addContentView and fills the whole
        // window.
        fulladLayout = new RelativeLayout(test1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(fulladLayout,params);

    }

    @Override
    protected void onResume() {
        // Resume the game after an interstitial that paused it
        if (IsInterstialLoadingDisplay) {
            Resume();
            // onResume runs on the UI thread, so runOnUiThread runs this task at once and the flag
            // is cleared before super.onResume.
            test1.runOnUiThread(new Runnable() {
                public void run() {
                    IsInterstialLoadingDisplay = false;
                }
            });
        }
        super.onResume();
    }

    /**
     * Marks the rectangle as wanted before making it visible, so the periodic timer stops hiding
     * it; does nothing while the rectangle has not been created.
     */
    public static void ShowRectBanner(){
        test1.runOnUiThread(new Runnable() {
            public void run() {
                if (RectadView != null) {
                    ValidateRect = true;
                    RectadView.resume();
                    RectadView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Can be called from any thread, including the timer thread, because the view work is posted
     * to the UI thread; the view is paused while hidden.
     */
    public static void HideRectBanner(){
        test1.runOnUiThread(new Runnable() {
            public void run() {
                if (RectadView != null) {
                    ValidateRect = false;
                    RectadView.pause();
                    RectadView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Skipped when checkAd is true. The null check runs on the calling thread, so a call made
     * before the banner exists (about 5000 ms after setup) does nothing.
     */
    public static void ShowBanner() {

        if(!AppActivity.checkAd()) {
            Log.d("AppOpenManager", "Banner Show-1");
            if (adView != null) {
                test1.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.d("AppOpenManager", "Banner Show-2");
                        adView.resume();
                        adView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Unlike ShowBanner, this does not consult checkAd; refreshAd also calls it when a native ad
     * arrives.
     */
    public static void HideBanner() {
        Log.d("AppOpenManager", "Banner Hide-1");
        if (adView != null) {
            Log.d("AppOpenManager", "Banner Hide-2");
            test1.runOnUiThread(new Runnable() {
                public void run() {
                    Log.d("AppOpenManager", "Banner Hide-2");
                    adView.pause();
                    adView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Top-banner counterpart of ShowBanner; the null check happens inside the UI-thread task and
     * checkAd is not tested.
     */
    public static void ShowBannerUp() {
        test1.runOnUiThread(new Runnable() {
            public void run() {
                if (adViewUp != null) {
                    adViewUp.resume();
                    adViewUp.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public static void HideBannerUp() {
        test1.runOnUiThread(new Runnable() {
            public void run() {
                if (adViewUp != null) {
                    adViewUp.pause();
                    adViewUp.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static void setBannerUp(boolean bannerUp){
        IsBannerUp = bannerUp;

    }

    /**
     * Builds the bottom banner on the calling thread, which has to be the UI thread;
     * googleAdmobSetup posts it to the main looper. When checkAd is true it returns and adView
     * stays null, so the Show and Hide calls do nothing.
     */
    private static void createAdmobBanner() {
        if (AppActivity.checkAd()) {
            return;
        }


        adView = new AdView(test1);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Banner_ID);
        String DEVICE_ID_SAMSUNG_J3 = "239EE3F6B4B25E1F4C6419000EEC02F7";

        // The wrapper fills the window, so the rules below place the banner relative to the whole
        // screen; each call adds a new wrapper over the content.
        ViewGroup.LayoutParams pa = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout l = new RelativeLayout(test1);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom-aligned and centred horizontally; the top banner and the rectangle use
        // ALIGN_PARENT_TOP instead.
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                RelativeLayout.TRUE);


        p.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        AdRequest adRequest;

        // When UserNPAResponse is 1, the npa=1 extra is added, which asks AdMob for
        // non-personalized ads; any other value sends a plain request.
        if (AppActivity.UserNPAResponse == 1) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
           adRequest = new AdRequest
                    .Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else{
           adRequest = new AdRequest
                    .Builder()
                    .build();
        }

        new RequestConfiguration
                .Builder()
                .setTestDeviceIds(Arrays.asList(DEVICE_ID_SAMSUNG_J3));

        // The load starts before the view is attached and before the listener is set; the listener
        // only logs load failures.
        adView.loadAd(adRequest);
        l.addView(adView, p);
        test1.addContentView(l, pa);
         adView.setAdListener(new AdListener() {


             @Override
             public void onAdClicked() {
                 super.onAdClicked();
             }

             @Override
             public void onAdFailedToLoad(LoadAdError adError) {
                 super.onAdFailedToLoad(adError);
                 Log.e("UnityAdsDemo", "Banner Failed");
             }

             @Override
             public void onAdImpression() {
                 super.onAdImpression();
             }

             @Override
             public void onAdLoaded() {
                 super.onAdLoaded();
             }

             @Override
             public void onAdOpened() {
                 super.onAdOpened();
             }

             @Override
             public void onAdClosed() {
                 super.onAdClosed();
             }
         });
    }

    /**
     * Built the same way as createAdmobBanner but pinned to the top, and left paused and invisible
     * until ShowBannerUp runs.
     */
    private static void createAdmobBannerUp() {
        if (AppActivity.checkAd()) {
            return;
        }

        adViewUp = new AdView(test1);
        adViewUp.setAdSize(AdSize.BANNER);
        adViewUp.setAdUnitId(Banner_ID);
        String DEVICE_ID_SAMSUNG_J3 = "239EE3F6B4B25E1F4C6419000EEC02F7";

        ViewGroup.LayoutParams pa = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout l = new RelativeLayout(test1);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.ALIGN_PARENT_TOP,
                RelativeLayout.TRUE);


        p.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        AdRequest adRequest;

        if (AppActivity.UserNPAResponse == 1) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest
                    .Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else{
            adRequest = new AdRequest
                    .Builder()
                    .build();
        }

        new RequestConfiguration
                .Builder()
                .setTestDeviceIds(Arrays.asList(DEVICE_ID_SAMSUNG_J3));

        adViewUp.loadAd(adRequest);
        l.addView(adViewUp, p);
        test1.addContentView(l, pa);
        adViewUp.setAdListener(new AdListener() {


            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("UnityAdsDemo", "Banner Failed");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        // The top banner starts hidden
        adViewUp.pause();
        adViewUp.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the medium rectangle at the top centre from RectBanner_ID, and keeps it hidden unless
     * ShowRectBanner has set ValidateRect.
     */
    public static void createAdmobRectBanner() {
        if (AppActivity.checkAd()) {
            return;
        }

        RectadView = new AdView(test1);
        RectadView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        RectadView.setAdUnitId(RectBanner_ID);
        String DEVICE_ID_SAMSUNG_J3 = "239EE3F6B4B25E1F4C6419000EEC02F7";
        ViewGroup.LayoutParams pa = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout l = new RelativeLayout(test1);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.ALIGN_PARENT_TOP,
                RelativeLayout.TRUE);


        p.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        AdRequest adRequest;

        if (AppActivity.UserNPAResponse == 1) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest
                    .Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else{
            adRequest = new AdRequest
                    .Builder()
                    .build();
        }

        new RequestConfiguration
                .Builder()
                .setTestDeviceIds(Arrays.asList(DEVICE_ID_SAMSUNG_J3));

        RectadView.loadAd(adRequest);
        l.addView(RectadView, p);
        test1.addContentView(l, pa);
        RectadView.setAdListener(new AdListener() {


            // Every listener event hides the rectangle, save the impression of a rectangle that
            // ShowRectBanner has shown. A freshly loaded rectangle stays hidden until
            // ShowRectBanner runs.
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                HideRectBanner();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Reloads at once with the same request captured from the enclosing method, with
                // no delay between attempts.
                RectadView.loadAd(adRequest);
                HideRectBanner();

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // ShowRectBanner sets ValidateRect before showing the rectangle, so an impression
                // of a shown rectangle leaves it visible.
                if (!ValidateRect) {
                    HideRectBanner();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Every successful load hides the rectangle again, so ShowRectBanner has to be
                // called after a load to show it.
                HideRectBanner();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                HideRectBanner();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                HideRectBanner();
            }
        });
        // Keep the rectangle banner hidden unless it has been explicitly shown
        Timer timer = new Timer();
        // The task runs on the Timer's background thread and HideRectBanner posts to the UI
        // thread, so a hide is queued each second while ValidateRect is false.
        TimerTask repeatedTask = new TimerTask() {
            public void run() {
                if (!ValidateRect) {
                    HideRectBanner();
                }
            }
        };
        // A delay of 0 and a period of 1000 ms mean the first check runs at once and then repeats
        // every second at a fixed rate.
        long delay = 0;
        long period = 1000;
        timer.scheduleAtFixedRate(repeatedTask, delay, period);

    }

    /**
     * Has to run after onCreate. The App Open manager is created only on Android Q and above. The
     * bottom banner is built 5000 ms later and the rectangle 2000 ms later on the main looper,
     * while the interstitial and rewarded loads start immediately.
     */
    public static void googleAdmobSetup(String BannerAdUnit, String RectBannerAdUnit,String InterstitialAdUnit, String RewardAdUnit  ,String RewardInterstitialAdUnit,String AppOpenAdUnit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOpenManager=new AppOpenManager((AdActivity) test1,AppOpenAdUnit);
        }

        Banner_ID = BannerAdUnit;
        // Main-looper handlers let this method be called from any thread while the banner views
        // are still built on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        long delay = 5000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                createAdmobBanner();
            }
        }, delay);

        RectBanner_ID = RectBannerAdUnit;
        Handler handler2 = new Handler(Looper.getMainLooper());
        long delay2 = 2000;
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                createAdmobRectBanner();
            }
        }, delay2);


        // Each ID is stored before its load starts, because the load methods read the static
        // fields.
        Interstitial_ID = InterstitialAdUnit;
        loadInterstitialAd();

        Reward_ID = RewardAdUnit;
        loadRewardVideo();

        Reward_Interstitial_ID = RewardInterstitialAdUnit;
    }

    /**
     * Returns when checkAd is true; otherwise posts InterstitialAd.load to the UI thread and keeps
     * the result in mInterstitialAd until it is shown.
     */
    static void loadInterstitialAd(){
        if (AppActivity.checkAd()) {
            return;
        }
        try {
            test1.runOnUiThread(new Runnable() {
                public void run() {

                    ////// FullScreen
                    AdRequest adRequest = new AdRequest
                            .Builder()
                            .build();
                    InterstitialAd.load(test1, Interstitial_ID, adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    mInterstitialAd = interstitialAd;

                                    // The callback is attached at load time, so dismissal and
                                    // failure are handled the same way whoever later calls show.
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            mInterstitialAd = null;
                                            // Clears the flag that onResume checks, then empties
                                            // the overlay and starts the next load.
                                            IsInterstialLoadingDisplay = false;
                                            if (fulladLayout != null) {
                                                fulladLayout.removeAllViews();
                                            }
                                            loadInterstitialAd();

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // A failed show clears the reference and starts the
                                            // next load.
                                            mInterstitialAd = null;
                                            loadInterstitialAd();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            mInterstitialAd = null;
                                            // new Handler() binds to the current thread's looper;
                                            // the overlay is cleared 1000 ms after the ad appears.
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    if (fulladLayout != null) {
                                                        fulladLayout.removeAllViews();
                                                    }
                                                }
                                            }, 1000);
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Retry loading after a delay
                                    mInterstitialAd = null;

                                    // A failed load retries after 5000 ms; the retry checks
                                    // checkAd again, so retries stop once ads are turned off.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            loadInterstitialAd();
                                        }
                                    }, 5000);
                                }
                            });
                    /////// FullScreen
                }
            });

        } catch (Exception e1) {
            // An exception thrown while posting the load is only printed, and no retry is
            // scheduled.
            e1.printStackTrace();
        }
    }

    /**
     * Starts a load only when no rewarded ad is held, and unlike the other loaders it does not
     * consult checkAd. A failed load calls this method again at once. A call made while an ad is
     * held does nothing, which is why the dismiss handler clears mRewardedAd before reloading.
     */
    static void loadRewardVideo(){
        AdRequest adrequest = new AdRequest.Builder().build();
        if (mRewardedAd == null) {


            RewardedAd.load(test1, Reward_ID, adrequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mRewardedAd = null;
                    Log.e("RewardVid", "onAdFailedToLoad: " );
                    loadRewardVideo();
                }

                 @Override
                 public void onAdLoaded(RewardedAd rewardedAd) {
                     mRewardedAd = rewardedAd;
                     Log.e("RewardVid", "onAdLoaded: " );
                 }

             });
        }
    }

    ////Full Screen


    public static void ShowFullScreenAd() {
        // The whole method is skipped when checkAd is true.
        if(!AppActivity.checkAd()) {
            try {
                // Pause runs on the calling thread before the show is posted; Resume runs on the
                // UI thread right after show() returns, whether or not an ad was ready.
                Pause();


                // run the code in the UI thread, by embedding it in the runOnUiThread method
                test1.runOnUiThread(new Runnable() {
                    public void run() {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(test1);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        Resume();
                    }
                });

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Stores callBack even when no ad is ready and then returns early; RewardPurchased later
     * receives whatever string was stored last.
     */
    private static void ShowRewardAd(String callBack)
    {
        RewardCallback = callBack ;

        if (mRewardedAd == null)
        {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            return;
        }
        test1.runOnUiThread(new Runnable() {
            public void run() {

                // Checked again on the UI thread, because the reference may have changed between
                // the first check and this task running.
                if (mRewardedAd != null) {
                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            mRewardedAd = null;
                            IsRewardShow = false ;
                            Log.e("RewardVid", "onAdDismissedFullScreenContent: " + RewardReady);


                            // The reward is reported only here, after the ad closes; RewardReady
                            // is reset so a later dismissal without a reward does not repeat the
                            // callback.
                            if (RewardReady) {
                                Log.e("RewardVid", "onAdDismissedFullScreenContent: Callback" );
                                RewardPurchased(RewardCallback);
                                RewardReady = false;
                            }
                            loadRewardVideo();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            mRewardedAd = null;
                            Log.e("RewardVid", "onAdFailedToShowFullScreenContent: " );
                            loadRewardVideo();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.e("RewardVid", "onAdShowedFullScreenContent: " );
                        }
                    });

                    // Set before show and reset in the dismiss handler; a failed show leaves it
                    // unchanged.
                    IsRewardShow = true;
                    mRewardedAd.show(test1, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            Log.e("RewardVid", "onUserEarnedReward: " );
                            // Only records the reward, and the payout waits for
                            // onAdDismissedFullScreenContent. The loadRewardVideo call here does
                            // nothing, because mRewardedAd is still held at this point.
                            RewardReady = true;
                            loadRewardVideo();
                        }
                    });
                } else {
                    Log.e("RewardVid", "onUserEarnedReward: else" );
                    loadRewardVideo();
                }
            }
        });
    }

    ////Full Screen

    public static native void RewardPurchased (String callback);

        /**
         * Created in showNativeAlert and given its view in refreshAd, so refreshAd has to run
         * after the builder exists and before create().
         */
        private static AlertDialog.Builder _builder;
    /**
     * The Native Ad to show on the screen.
     */
    private static NativeAd _nativeAd;
    /**
     * Assigned only on Android Q and above; it stays null on older devices.
     */
    private static AppOpenManager appOpenManager;
    /**
     * Read by onResume to resume the game; cleared on interstitial dismissal and in onResume.
     */
    public static boolean IsInterstialLoadingDisplay = false;
    /**
     * Populates a {@link NativeAdView} object with data from a given
     * {@link NativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    private static void populateNativeAdView(NativeAd nativeAd,
                                             NativeAdView adView) {

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each asset view is registered with the NativeAdView so the SDK can track clicks and
        // impressions on it.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // Each optional view is hidden when its asset is null and shown otherwise, so the
            // layout only shows assets the ad provides.
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The SDK returns the rating as a Double, which RatingBar takes as a float.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The lifecycle callback only calls through to the default handler, so the end of a video
        // has no extra effect here.
        if (vc.hasVideoContent()) {
            // Pass a lifecycle callback to the VideoController; it is invoked when events
            // occur in the video lifecycle.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallback() {

                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }


    /**
     * Inflates the dialog body, attaches it to _builder and starts an asynchronous native load.
     * The body and placeholder stay GONE until an ad arrives, so a dialog whose ad fails shows
     * only its title, message and buttons.
     */
    private static void refreshAd() {
        final View promptsView = Cocos2dxHelper.getActivity().getLayoutInflater().inflate(R.layout.alert_dialog_layout, null);
        _builder.setView(promptsView);
        final FrameLayout frameLayout =
                promptsView.findViewById(R.id.native_ad_placeholder);
        frameLayout.setVisibility(View.GONE);
        promptsView.setVisibility(View.GONE);
        AdLoader.Builder builder = new AdLoader.Builder(Cocos2dxActivity.getContext(), Cocos2dxHelper.getActivity().getString(
                R.string.admob_native_ad_id));
        // Runs when the ad loads, possibly after the dialog is already on screen. It releases the
        // earlier native ad, hides the bottom banner, then fills the placeholder and reveals the
        // body.
        builder.forNativeAd(nativeAd -> {
            // Release the previously loaded native ad.
            if ( _nativeAd != null ){
            _nativeAd.destroy();
            }

            AdActivity.HideBanner();

            _nativeAd = nativeAd;
            // A fresh NativeAdView is inflated for every ad, so no view state carries over from
            // the previous one.
            NativeAdView adViewNative = (NativeAdView)AdActivity.test1.getLayoutInflater().inflate(R.layout.admob_native_ad_layout, null);
            populateNativeAdView(nativeAd, adViewNative);
            frameLayout.removeAllViews();
            frameLayout.addView(adViewNative);
            frameLayout.setVisibility(View.VISIBLE);
            promptsView.setVisibility(View.VISIBLE);

        });

        // The empty listener keeps the default behaviour, so a failed native load leaves the
        // placeholder hidden.
        builder.withAdListener(new AdListener() {
        }).build().loadAd(new AdRequest.Builder().build());
    }
    /**
     * Builds and shows the dialog on the UI thread and blocks the caller until the task returns
     * the dialog's string form. Empty texts are left out, and with all three button texts empty
     * the dialog has no buttons and, being non-cancelable, cannot be closed. A null text throws
     * inside the task; get() rethrows it and the method returns "".
     */
    static String showNativeAlert(final String title, final String message, final String negativeText, final String positiveText, final String neutralText)
    {
        // Set before the dialog exists, and cleared only by _alertDidDismiss.
        IsExitShowing = true;
        FutureTask<String> futureResult =
                new FutureTask<String>(new Callable<String>() {
                    @Override
                    public String call() {
                        // this is now running on the UI thread
                        _builder = new AlertDialog.Builder(Cocos2dxHelper.getActivity());
                        _builder.setCancelable(false);
                        if ( title.length() > 0 )
                        {
                            // The title goes through Html.fromHtml inside a font tag to fix its
                            // colour, so any markup characters in title are read as HTML.
                            _builder.setTitle(Html.fromHtml("<font color='#FFFFFF'>"+title+"</font>"));
                        }
                        if ( message.length() > 0 )
                        {
                            _builder.setMessage(message);
                        }

                        // One listener serves all the buttons; the index i tells the native side
                        // which button was pressed.
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Releases the native ad shown in the dialog before the dialog is
                                // closed.
                                if ( _nativeAd != null ){
                                    Log.d("NativeAlert", "onClick: native ad destroyed");
                                    _nativeAd.destroy();
                                }

                                dialogInterface.cancel();

                                // The dialog's string form identifies it to the native side,
                                // matching the string showNativeAlert returns.
                                _alertDidDismiss(""+dialogInterface , i );
                            }
                        };
                        if ( negativeText.length() > 0 )
                        {
                            _builder.setNegativeButton(negativeText, listener);
                        }
                        if ( positiveText.length() > 0 )
                        {
                            _builder.setPositiveButton(positiveText, listener);
                        }
                        if ( neutralText.length() > 0 )
                        {
                            _builder.setNeutralButton(neutralText, listener);
                        }

                        // Placed after the buttons and before create(), because it sets the
                        // builder's view.
                        refreshAd();
                        AlertDialog alert1 = _builder.create();
                        alert1.show();

                        return ""+alert1;
                    }


                });

        // Stays "" when posting or waiting throws.
        String returnValue = "";
        try
        {
            // If the caller is already on the UI thread, runOnUiThread runs the task at once, so
            // get() returns without waiting; from another thread, get() waits until the dialog is
            // shown.
            Cocos2dxHelper.getActivity().runOnUiThread(futureResult);
            returnValue = futureResult.get();//this will wait here for some delay time

        }
        catch(Exception ex)
        {
            Log.d("Cocos2dxNativeAlert","showNativeAlert: excpetion = " + ex );
        }
        return returnValue;
    }
    /**
     * Moves the dismissal to the GL thread with queueEvent, so both the IsExitShowing reset and
     * the native callback run on the renderer's thread.
     */
    private static void _alertDidDismiss(final String p_alert, final int index) {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                IsExitShowing = false;
                alertDidDismiss(p_alert,index);
            }
        });
    }

    private static native void alertDidDismiss(String p_alert, int index);
    public static native void isInterstitialAvailable(boolean available);
    /**
     * Pushes the current availability to native code: true only while a loaded interstitial is
     * held, which stops as soon as it is shown.
     */
    public static void isInterstitialAvailable()
    {
        isInterstitialAvailable(mInterstitialAd != null);
    }
}
