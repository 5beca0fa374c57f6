/*
 * Wraps a plugin-supplied banner view in a RelativeLayout that loads itself when attached to a
 * window. Attaching creates a handler, and loadAd either schedules a retry while the plugin is not
 * loaded or asks Reflector for the banner view and adds it as a child. Detaching cancels pending
 * retries. createBanner is the only way to build the view.
 */
package com.quanenix.sdk.core.client.bridge.api.facade;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.adbridge.client.sdk.common.handler.AdHandler;
import com.adbridge.client.sdk.common.callback.HandlerCallback;
import com.adbridge.client.sdk.common.util.AdSdkNames;
import com.adbridge.client.sdk.core.plugin.loader.PluginLoader;
import com.app.client.core.data.store.tables.StringTables;

public class BannerAd extends RelativeLayout implements HandlerCallback {
    private int width;
    private int height;
    private Activity activity;
    private String adUnitId;
    private BannerListener listener;
    private Handler handler;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new handler is made on each attach; loadAd needs it set, which holds because loadAd
        // runs only from here and from handleMessage.
        handler = new AdHandler(this);
        // The child check stops a re-attach from adding a second banner; if no view was added,
        // re-attaching tries again.
        if (getChildCount() == 0) loadAd();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending retry so a detached view stops loading.
        if (handler != null) handler.removeMessages(1);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            loadAd();
        }
    }

    private void loadAd() {
        // Retry every 5 seconds until the plugin is loaded
        if (!PluginLoader.isLoaded()) {
            // Clearing first keeps at most one retry pending, so repeated calls during a wait
            // still give one load 5000 ms later.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 5000);
            return;
        }

        View adView = null;
        if (Reflector.isEnabled()) {
            Object proxy = Reflector.createProxy(listener, AdSdkNames.decode("", ""), StringTables.bannerTable);
            // The plugin gets the activity, unit id, the width and height from createBanner, and
            // the listener proxy, in that order.
            adView = (View) Reflector.invokeForResult(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), null,
                new Object[]{activity, adUnitId, width, height, proxy});
        } else {
            // Code 104 reports the disabled path; a null view from the enabled path adds nothing
            // and calls no listener.
            if (listener != null) listener.onShowFailed(104);
        }

        if (adView != null) {
            adView.setVisibility(VISIBLE);
            adView.setPadding(0, 0, 0, 0);
            adView.setBackgroundColor(Color.BLACK);
            addView(adView);
        }
    }

    /**
     * Private, so instances come only from createBanner, which returns them typed as View.
     */
    private BannerAd(Activity activity, String adUnitId, int width, int height, BannerListener listener) {
        super(activity);
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public static void show(Context context, String adUnitId, BannerListener listener) {
        if (Reflector.isEnabled()) {
            Object proxy = Reflector.createProxy(listener, AdSdkNames.decode("", ""), StringTables.bannerTable);
            Reflector.invoke(AdSdkNames.decode("", ""),
                    AdSdkNames.decode("", ""), new Object[]{context, adUnitId, proxy});
        } else {
            if (listener != null) listener.onLoadFailed(104);
        }
    }

    public static boolean isReady(Context context, String adUnitId) {
        return (Boolean) Reflector.invokeForResult(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), false, new Object[]{context, adUnitId});
    }
    
    /**
     * 生成广告对象
     */
    public static View createBanner(Activity activity, String adUnitId, int width, int height, BannerListener listener) {
        return new BannerAd(activity, adUnitId, width, height, listener);
    }
}
