/*
 * Robolectric tests that drive AdActivity through its static entry points as the game would, then
 * check views, dialogs and the ordered calls the game received, as ShadowAdActivity records them.
 * Ad loads answer later on the main looper, so each test moves the paused looper with run() to let
 * loads, retries and timed rewards happen. launch() clears AdActivity's static state first,
 * because that state outlives each test's activity.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bhargavapps.princessfashionfantasy.R;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Each job of AdActivity, driven the way the game calls it; the start is {@link #start()}. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    /**
     * A fresh AppActivity for each test, whose controller drives pause, stop, restart and resume.
     */
    private ActivityController<AppActivity> controller;
    /**
     * The same static list that ShadowAdActivity fills in call order; launch() clears it before
     * each test.
     */
    private final List<String> game = ShadowAdActivity.calls;

    @Before
    public void launch() {
        // The static state of AdActivity outlives each test's activity.
        for (String field : new String[] {"mInterstitialAd", "mRewardedAd", "adView", "adViewUp", "RectadView",
                "appOpenManager", "_nativeAd"}) {
            // Nulled by name so that no ad or view from an earlier test is taken as loaded.
            ReflectionHelpers.setStaticField(AdActivity.class, field, null);
        }
        AdActivity.IsRewardShow = AdActivity.IsExitShowing = AdActivity.RewardReady = false;
        AdActivity.IsInterstialLoadingDisplay = AdActivity.ValidateRect = false;
        game.clear();
        // setup() takes the activity through create, start and resume, so AdActivity's own
        // start-up has run before each test.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Advances the paused main looper's clock and runs every task due by then: run(0) runs only
     * what is already posted, and run(5) also covers five-second retries and rewards.
     */
    private static void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * An empty interstitial id makes that load fail, and every other unit gets a fixed non-empty
     * id.
     */
    private static void setup(String interstitialUnit) {
        AdActivity.googleAdmobSetup("banner-unit", "rect-unit", interstitialUnit, "reward-unit",
                "reward-interstitial-unit", "app-open-unit");
    }

    private static <T> T field(String name) {
        return ReflectionHelpers.getStaticField(AdActivity.class, name);
    }

    /**
     * Calls AdActivity's static ShowRewardAd by name with the callback string that the game
     * passes.
     */
    private static void showRewardAd(String callback) {
        ReflectionHelpers.callStaticMethod(AdActivity.class, "ShowRewardAd", ClassParameter.from(String.class, callback));
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Android starts AppActivity, and the game sets up its ads. */
    @Test
    public void start() {
        assertSame(controller.get(), AdActivity.test1);
        assertSame(controller.get().findViewById(android.R.id.content), AdActivity.fulladLayout.getParent());

        setup("interstitial-unit");
        assertNotNull(field("appOpenManager"));
        // Trace: at 2 s the rectangle exists but the bottom banner does not, and at 5 s both the
        // banner and the rewarded ad have loaded.
        run(2);
        assertNotNull(AdActivity.RectadView);
        assertNull(field("adView"));
        run(3);
        assertEquals("Ad", ((AdView) field("adView")).getText().toString());
        assertNotNull(field("mRewardedAd"));
        // The answer reaches the game through its callback, not as a return value.
        AdActivity.isInterstitialAvailable();
        assertEquals(List.of("isInterstitialAvailable true"), game);
    }

    @Test
    public void bottomBanner() {
        setup("interstitial-unit");
        run(5);
        AdView banner = field("adView");
        AdActivity.HideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        AdActivity.ShowBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void topBannerStartsHidden() {
        setup("interstitial-unit");
        ReflectionHelpers.callStaticMethod(AdActivity.class, "createAdmobBannerUp");
        run(1);
        AdView banner = field("adViewUp");
        assertEquals("Ad", banner.getText().toString());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        AdActivity.ShowBannerUp();
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdActivity.HideBannerUp();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void rectangleStaysHiddenUntilShown() throws InterruptedException {
        setup("interstitial-unit");
        run(2);
        AdView rectangle = AdActivity.RectadView;
        assertEquals("Ad", rectangle.getText().toString());
        assertEquals(View.INVISIBLE, rectangle.getVisibility());
        // The Timer's first check runs at once on its own thread: its hide lands before the show.
        Thread.sleep(100);
        run(0);
        AdActivity.ShowRectBanner();
        // Waits long enough for the timer's next check, which now leaves the rectangle shown.
        Thread.sleep(1500);
        run(0);
        assertEquals(View.VISIBLE, rectangle.getVisibility());
        AdActivity.HideRectBanner();
        assertEquals(View.INVISIBLE, rectangle.getVisibility());

        // Made visible without ShowRectBanner: the next check hides it again, so the timer
        // enforces the show state rather than the view's state.
        rectangle.setVisibility(View.VISIBLE);
        Thread.sleep(1500);
        run(0);
        assertEquals(View.INVISIBLE, rectangle.getVisibility());
    }

    /** Available only while one is loaded; showing pauses and resumes the game; dismissal reloads. */
    @Test
    public void interstitial() {
        setup("interstitial-unit");
        // Trace: before run(0) the load has not answered, so false; after it, true. Showing sends
        // Pause, then Resume, and uses up the ad, so the next check is false.
        AdActivity.isInterstitialAvailable();
        run(0);
        AdActivity.isInterstitialAvailable();
        AdActivity.ShowFullScreenAd();
        AdActivity.isInterstitialAvailable();
        assertEquals(List.of("isInterstitialAvailable false", "isInterstitialAvailable true", "Pause", "Resume",
                "isInterstitialAvailable false"), game);

        game.clear();
        // Closing the ad starts a reload, which run(0) completes.
        shownDialog().dismiss();
        run(0);
        AdActivity.isInterstitialAvailable();
        assertEquals(List.of("isInterstitialAvailable true"), game);
    }

    @Test
    public void failedInterstitialLoadIsTriedAgainFiveSecondsLater() {
        setup("");
        // At 1 s the empty-id load has failed and its retry waits for the 5 s mark. The id is then
        // made valid, so at 4 s there is still no ad and at 5 s there is one.
        run(1);
        ReflectionHelpers.setStaticField(AdActivity.class, "Interstitial_ID", "interstitial-unit");
        run(3);
        AdActivity.isInterstitialAvailable();
        run(1);
        AdActivity.isInterstitialAvailable();
        assertEquals(List.of("isInterstitialAvailable false", "isInterstitialAvailable true"), game);
    }

    @Test
    public void onResumeResumesTheGameOnlyAfterAnInterstitial() {
        controller.pause().resume();
        assertEquals(List.of(), game);
        AdActivity.IsInterstialLoadingDisplay = true;
        // With the flag set, a resume tells the game Resume once run(0) runs, and then clears the
        // flag.
        controller.pause().resume();
        run(0);
        assertEquals(List.of("Resume"), game);
        assertFalse(AdActivity.IsInterstialLoadingDisplay);
    }

    /** With no ad loaded the callback is only stored; an earned reward pays the last callback once. */
    @Test
    public void rewardedAd() {
        setup("interstitial-unit");
        // No rewarded ad has loaded yet, so no dialog opens and the callback is only stored.
        showRewardAd("early");
        assertNull(shownDialog());
        run(0);
        showRewardAd("coins");
        assertTrue(AdActivity.IsRewardShow);
        // Five seconds on screen earns the reward, and the list shows that only the last callback
        // was paid, once.
        run(5);
        shownDialog().dismiss();
        run(5);
        assertEquals(List.of("RewardPurchased coins"), game);
        assertFalse(AdActivity.IsRewardShow);
    }

    @Test
    public void rewardedAdClosedEarlyPaysNothing() {
        setup("interstitial-unit");
        run(0);
        showRewardAd("coins");
        // Closed at 2 s, before the five-second mark, so no reward is paid.
        run(2);
        shownDialog().dismiss();
        run(5);
        assertEquals(List.of(), game);
    }

    @Test
    public void nativeAlert() {
        // The returned string names the dialog and comes back in alertDidDismiss; an empty neutral
        // label hides that button.
        String alert = AdActivity.showNativeAlert("Exit", "Leave the game?", "No", "Yes", "");
        assertTrue(AdActivity.IsExitShowing);
        // The dialog appears only after run(0), because it is posted to the main thread.
        run(0);
        AlertDialog dialog = (AlertDialog) shownDialog();
        assertEquals(alert, "" + dialog);
        assertEquals("Exit", shadowOf(dialog).getTitle().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        FrameLayout placeholder = dialog.findViewById(R.id.native_ad_placeholder);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals("Ad", ((TextView) placeholder.findViewById(R.id.ad_headline)).getText().toString());

        // IsExitShowing stays true until the looper runs the dismissal, and the reported index is
        // BUTTON_POSITIVE, -1.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AdActivity.IsExitShowing);
        run(0);
        assertEquals(List.of("alertDidDismiss " + alert + " -1"), game);
        assertFalse(AdActivity.IsExitShowing);
    }

    @Test
    public void nativeAlertLeavesOutEmptyParts() {
        // An empty title, message and positive label are left out, and Back is the negative
        // button, so the game gets -2.
        String alert = AdActivity.showNativeAlert("", "", "Back", "", "");
        AlertDialog dialog = (AlertDialog) shownDialog();
        assertEquals("", shadowOf(dialog).getTitle().toString());
        assertEquals("", shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run(0);
        assertEquals(List.of("alertDidDismiss " + alert + " -2"), game);
    }

    /** After hideAd the purchase holds: no banner, rectangle or interstitial is made or shown. */
    @Test
    public void removeAds() {
        setup("interstitial-unit");
        run(5);
        assertFalse(AppActivity.checkAd());
        // hideAd() stores the purchase flag and hides the bottom banner for good.
        controller.get().hideAd();
        assertTrue(AppActivity.checkAd());
        AdView banner = field("adView");
        assertEquals(View.GONE, banner.getVisibility());
        AdActivity.ShowBanner();
        assertEquals(View.GONE, banner.getVisibility());

        // Cleared first, so a null after createAdmobRectBanner proves that no rectangle was made.
        AdActivity.RectadView = null;
        AdActivity.createAdmobRectBanner();
        assertNull(AdActivity.RectadView);
        AdActivity.ShowFullScreenAd();
        assertEquals(List.of(), game);
        assertNull(shownDialog());
    }

    private void backgroundAndBack() {
        // A full background-and-return cycle, in which start() is what brings up the app-open ad.
        controller.pause().stop().restart().start().resume();
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBack() {
        setup("interstitial-unit");
        run(5);
        AdView banner = field("adView");
        backgroundAndBack();
        Dialog ad = shownDialog();
        assertNotNull(ad);
        // The banner hides while the ad is up and comes back once the ad is dismissed.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        ad.dismiss();
        run(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void appOpenAdNotShownDuringRewardOrAfterPurchase() {
        setup("interstitial-unit");
        run(5);
        // Either the reward flag or the purchase flag on its own keeps the app-open ad away.
        AdActivity.IsRewardShow = true;
        backgroundAndBack();
        assertNull(shownDialog());
        AdActivity.IsRewardShow = false;
        controller.get().hideAd();
        backgroundAndBack();
        assertNull(shownDialog());
    }
}
