/*
 * Robolectric tests of the ads around Act and its application class: consent, banner size and
 * request, the interstitial, and the app-open ad on process start. launch lets the consent update
 * finish and its success callback load the ads before any test checks them. foreground calls the
 * lifecycle adapter directly with ON_START, the event on which the application shows or loads the
 * app-open ad.
 */
package net.gardera.MagnetSN;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adclient.MobileAdsInitializer;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.startup.InitializationProvider;

import callbacks.AppOpenCallback;
import callbacks.AppOpenHolder;

import com.google.android.gms.internal.ads.o6;

import java.time.Duration;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** Starts Act and lets the consent update end and its callback run, as on the phone. */
    static ActivityController<Act> launch() throws Exception {
        ActivityController<Act> controller = ActTest.launch();
        ((ExecutorService) controller.get().consentManager.sdk.executor).submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** ON_START as the lifecycle library hands it to the adapter. */
    static void foreground(Act act, MethodCallsLogger logger) {
        new adoload_LifecycleAdapter((adoload) act.getApplication()).callMethods(null, Lifecycle.Event.ON_START, false, logger);
    }

    @Test
    public void consentLetsTheResumeLoadTheAds() throws Exception {
        Act act = launch().get();
        assertTrue(MobileAdsInitializer.getInstance().initialized);
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", act.bannerAd.core.adUnitId);
        assertEquals("320x50 true", act.bannerAd.size.width + "x" + act.bannerAd.size.height + " " + act.bannerAd.size.anchored);
        assertEquals("bottom", act.bannerAd.request.extras.getString("collapsible"));
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", act.mInterstitialAd.adUnitId);
    }

    @Test
    public void noRequestWhileLaunchCountHoldsTheAds() throws Exception {
        // rcnt 2, stored before launch, keeps consent from leading to any load: the banner gets no
        // request and no interstitial is kept.
        RuntimeEnvironment.getApplication().getSharedPreferences("Act", 0).edit().putInt("rcnt", 2).commit();
        Act act = launch().get();
        assertNull(act.bannerAd.request);
        assertNull(act.mInterstitialAd);
    }

    @Test
    @Config(qualifiers = "w700dp-h1000dp")
    public void wideScreenTakesTheLeaderboardBand() {
        // A 700dp-wide screen takes a band 87 high, while a screen only 300dp tall is held to the
        // minimum of 50.
        assertEquals(87, ActTest.launch().get().bannerAd.size.height);
    }

    @Test
    @Config(qualifiers = "w700dp-h300dp")
    public void bannerIsNeverBelowFifty() {
        assertEquals(50, ActTest.launch().get().bannerAd.size.height);
    }

    @Test
    public void adCancelShowsTheInterstitialAndHidesTheAdsForAWhile() throws Exception {
        ActivityController<Act> controller = launch();
        Act act = controller.get();
        boolean[] shown = {false};
        // This callback replaces whatever Act set, so the show is recorded, since b(activity) only
        // tells its callback.
        act.mInterstitialAd.b.h = new o6.ScreenCallback() {
            public void onAdShowed() { shown[0] = true; }
            public void onAdDismissed() { }
            public void onAdFailedToShow(String error) { }
        };
        act.getMore3.performClick();
        assertTrue(shown[0]);
        // Clearing the request lets the final check prove that a new banner load happened once the
        // ads came back.
        act.bannerAd.request = null;
        // Each of ratingThreshold resumes still finds the layout hidden, and the resume after them
        // shows it.
        for (int resume = 0; resume < act.ratingThreshold; resume++) {
            assertEquals(View.GONE, act.adLayout.getVisibility());
            controller.pause().resume();
        }
        assertEquals(View.VISIBLE, act.adLayout.getVisibility());
        assertNotNull(act.bannerAd.request);
    }

    @Test
    public void processStartLoadsTheFirstAdOnce() {
        // the only test that starts the lifecycle library: its process owner is bound to one application
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<Act> controller = ActTest.launch();
        try {
            // The process start already loaded an ad, so loadTime is set.
            AppOpenHolder holder = ((adoload) controller.get().getApplication()).appOpenHolder;
            o6 ad = holder.ad;
            assertTrue(holder.loadTime > 0);
            // The same MethodCallsLogger lets the adapter call the observer only once for the two
            // events. The first ad is therefore shown (its callback set), and its replacement,
            // loaded on dismissal, has no callback yet.
            MethodCallsLogger logger = new MethodCallsLogger();
            foreground(controller.get(), logger);
            foreground(controller.get(), logger);
            assertNotNull(ad.b.h);
            assertNull(holder.ad.b.h);
        } finally {
            // back to the background (ON_STOP comes 700 ms later), so later applications join a stopped process
            controller.pause().stop();
            // Idling a second lets the delayed ON_STOP run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void appOpenAdShowsWhenFreshAndIsReplacedWhenOld() {
        Act act = ActTest.launch().get();
        AppOpenHolder holder = ((adoload) act.getApplication()).appOpenHolder;
        // The first ON_START shows the ad loaded at start, and its dismissal loads the one kept
        // here.
        foreground(act, null);
        o6 ad = holder.ad;
        // With adsDisabled set, ON_START leaves the kept ad in place.
        adoload.adsDisabled = true;
        foreground(act, null);
        adoload.adsDisabled = false;
        assertSame(ad, holder.ad);
        // Shown now, the ad's callback holds Act as its activity. The immediate dismissal clears
        // showing and loads a replacement.
        foreground(act, null);
        assertSame(act, ((AppOpenCallback) ad.b.h).activity);
        assertFalse(holder.showing);
        o6 next = holder.ad;
        assertNotSame(ad, next);
        // Moving loadTime back by four hours plus 1 ms makes the kept ad too old for load to keep.
        // ON_START then drops it unshown and a new load replaces it.
        holder.loadTime -= 4 * 60 * 60 * 1000 + 1;
        foreground(act, null);
        assertNull(next.b.h);
        assertNotSame(next, holder.ad);
    }
}
