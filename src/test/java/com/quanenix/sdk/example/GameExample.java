/*
 * Walks a game through every ad facade twice, once before and once after PluginLoader.load. Each
 * pass prints every callback, readiness flag and show result, so the two passes can be compared by
 * eye. A banner is created and attached first, and the number of ad views it holds is printed.
 */
package com.quanenix.sdk.example;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adbridge.client.sdk.core.plugin.loader.PluginLoader;
import com.quanenix.sdk.core.client.bridge.api.facade.BannerAd;
import com.quanenix.sdk.core.client.bridge.api.facade.BannerListener;
import com.quanenix.sdk.core.client.bridge.api.facade.FullScreenListener;
import com.quanenix.sdk.core.client.bridge.api.facade.InterstitialAd;
import com.quanenix.sdk.core.client.bridge.api.facade.InterstitialListener;
import com.quanenix.sdk.core.client.bridge.api.facade.NativeAd;
import com.quanenix.sdk.core.client.bridge.api.facade.RewardAd;
import com.quanenix.sdk.core.client.bridge.api.facade.RewardListener;
import com.quanenix.sdk.core.client.bridge.api.facade.SplashAd;
import com.quanenix.sdk.core.client.bridge.api.facade.SplashListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A game's use of the SDK, run by: mvn -q test -Dtest=GameExample. It prints what comes back and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * One listener type covers all five listener interfaces, so a single instance can go to every
     * facade. It prints what it receives instead of recording it.
     */
    static class PrintingListener implements BannerListener, InterstitialListener, RewardListener, SplashListener,
            FullScreenListener {
        public void onLoadFailed(int code) {
            System.out.println("  onLoadFailed(" + code + ")");
        }

        public void onShowFailed(int code) {
            System.out.println("  onShowFailed(" + code + ")");
        }
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        activity.setContentView(layout);
        ViewGroup banner = (ViewGroup) BannerAd.createBanner(activity, "banner", 320, 50, new PrintingListener());
        layout.addView(banner);
        // idle runs only the tasks already due on the paused main looper, without advancing its
        // clock.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Banner added, ad views in it: " + banner.getChildCount());
        System.out.println("Before the game starts the SDK:");
        callEachAd(activity);
        // The test class loader serves as the plugin loader, so the second pass runs with
        // Reflector.isEnabled true.
        PluginLoader.load(GameExample.class.getClassLoader());
        System.out.println("After PluginLoader.load(...):");
        callEachAd(activity);
    }

    private static void callEachAd(Activity activity) {
        PrintingListener listener = new PrintingListener();
        // Per AdFacadesTest, before loading only the calls given a listener print a failure code
        // (104). The readiness checks print false, and createRewardView prints null.
        BannerAd.show(activity, "banner", listener);
        System.out.println("  banner ready: " + BannerAd.isReady(activity, "banner"));
        InterstitialAd.showInterstitial(activity, "interstitial", listener);
        // String concatenation evaluates left to right, so readiness is read before
        // showInterstitialWithListener attempts a show. The same order holds for the native,
        // reward and splash lines.
        System.out.println("  interstitial ready: " + InterstitialAd.isInterstitialReady(activity, "interstitial")
                + ", shown: " + InterstitialAd.showInterstitialWithListener(activity, "interstitial", 0, listener));
        NativeAd.loadNative(activity, "native", listener);
        System.out.println("  native ready: " + NativeAd.isNativeReady(activity, "native")
                + ", shown: " + NativeAd.showNativeWithListener(activity, "native", listener));
        RewardAd.showReward(activity, "reward", listener);
        System.out.println("  reward ready: " + RewardAd.isRewardReady(activity, "reward")
                + ", view: " + RewardAd.createRewardView(activity, "reward", listener));
        SplashAd.showSplash(activity, "splash", listener);
        System.out.println("  splash ready: " + SplashAd.isSplashReady(activity, "splash")
                + ", shown: " + SplashAd.showSplashWithListener(activity, "splash", listener));
    }
}
