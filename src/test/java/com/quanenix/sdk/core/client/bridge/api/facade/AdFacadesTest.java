/*
 * Robolectric tests of the ad facades against the static plugin state in PluginLoader. With no
 * plugin loaded, each facade is expected to report failure code 104 through a given listener or
 * return false or null. An attached banner is expected to keep queuing a check five seconds out.
 * Scheduling is observed on the main looper's virtual clock.
 */
package com.quanenix.sdk.core.client.bridge.api.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adbridge.client.sdk.core.plugin.loader.PluginLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdFacadesTest {
    /**
     * One recorder implements every listener type, so the same instance can go to each facade.
     * codes keeps arrival order, so tests can assert which callback fired.
     */
    static class Recorder implements BannerListener, InterstitialListener, RewardListener, SplashListener,
            FullScreenListener {
        final List<String> codes = new ArrayList<>();

        public void onLoadFailed(int code) {
            codes.add("load " + code);
        }

        public void onShowFailed(int code) {
            codes.add("show " + code);
        }
    }

    private final Recorder listener = new Recorder();
    private Activity activity;

    @Before
    public void setUp() {
        // PluginLoader's loader is static and survives between tests, so each test starts from the
        // unloaded state.
        PluginLoader.load(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static long pendingCheckDelay() {
        // Running the tasks already due first means only tasks still waiting on the clock are
        // seen.
        shadowOf(Looper.getMainLooper()).idle();
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        // A zero Duration means nothing is queued. Otherwise the absolute uptime becomes a delay:
        // a task at 15000 ms with uptime 10000 gives 5000.
        return next.isZero() ? 0 : next.toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void bannerRetriesEveryFiveSecondsUntilPluginIsLoaded() {
        FrameLayout layout = new FrameLayout(activity);
        activity.setContentView(layout);
        ViewGroup banner = (ViewGroup) BannerAd.createBanner(activity, "banner-1", 320, 50, listener);
        layout.addView(banner);
        assertEquals(5000, pendingCheckDelay());
        // Advancing five seconds runs the check, which is expected to find no plugin and queue the
        // next check another 5000 ms out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(5000, pendingCheckDelay());
        // Detaching the banner is expected to cancel the pending check, leaving nothing queued.
        layout.removeView(banner);
        assertEquals(0, pendingCheckDelay());

        layout.addView(banner);
        // Loading before the clock advances lets the next check see the plugin. After that, no
        // further check is expected and the banner still has no child views.
        PluginLoader.load(getClass().getClassLoader());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, pendingCheckDelay());
        assertEquals(0, banner.getChildCount());

        PluginLoader.load(null);
        BannerAd.show(activity, "banner-2", listener);
        // With a null listener the failure goes unreported, so only banner-2's "load 104" is
        // recorded.
        BannerAd.show(activity, "banner-3", null);
        assertFalse(BannerAd.isReady(activity, "banner-2"));
        assertEquals(List.of("load 104"), listener.codes);
    }

    @Test
    public void interstitialReportsPluginNotLoaded() {
        // showInterstitial is expected to report a load failure and showInterstitialWithListener a
        // show failure. The readiness call and showInterstitialAt add no codes.
        InterstitialAd.showInterstitial(activity, "inter-1", listener);
        assertFalse(InterstitialAd.showInterstitialWithListener(activity, "inter-2", 1, listener));
        assertFalse(InterstitialAd.isInterstitialReady(activity, "inter-1"));
        assertFalse(InterstitialAd.showInterstitialAt(activity, "inter-1", 1));
        assertEquals(List.of("load 104", "show 104"), listener.codes);
    }

    @Test
    public void nativeReportsPluginNotLoaded() {
        NativeAd.loadNative(activity, "native-1", listener);
        assertFalse(NativeAd.showNativeWithListener(activity, "native-2", listener));
        assertFalse(NativeAd.isNativeReady(activity, "native-1"));
        assertFalse(NativeAd.isNativeReadyFor(activity, "native-2"));
        // The calls that take an int instead of a listener must neither throw nor add codes.
        NativeAd.preloadNative(activity, 1);
        NativeAd.showNative(activity, 1);
        NativeAd.closeNative(activity, 1);
        assertEquals(List.of("load 104", "show 104"), listener.codes);
    }

    @Test
    public void rewardReportsPluginNotLoaded() {
        RewardAd.showReward(activity, "reward-1", listener);
        assertNull(RewardAd.createRewardView(activity, "reward-2", listener));
        assertFalse(RewardAd.isRewardReady(activity, "reward-1"));
        // requestReward and requestRewardList take no listener and must neither throw nor add
        // codes.
        RewardAd.requestReward(activity, "reward-1", 10);
        RewardAd.requestRewardList(activity, List.of("reward-1", "reward-2"));
        assertEquals(List.of("load 104", "show 104"), listener.codes);
    }

    @Test
    public void splashReportsPluginNotLoaded() {
        SplashAd.showSplash(activity, "splash-1", listener);
        assertFalse(SplashAd.showSplashWithListener(activity, "splash-2", listener));
        assertFalse(SplashAd.isSplashReady(activity, "splash-1"));
        assertFalse(SplashAd.isSplashReadyFor(activity, "splash-2"));
        assertEquals(List.of("load 104", "show 104"), listener.codes);
    }

    @Test
    public void loadedPluginTakesCallsWithoutFailureCodes() {
        PluginLoader.load(getClass().getClassLoader());
        // With any loader present, the call is expected to return false without reporting a
        // failure code.
        assertFalse(InterstitialAd.showInterstitialWithListener(activity, "inter-1", 1, listener));
        assertEquals(List.of(), listener.codes);
    }
}
