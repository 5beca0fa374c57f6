/*
 * Forwards interstitial requests to plugin methods through Reflector, wrapping the caller's
 * listener in a proxy built from the interstitial string table. When Reflector is disabled, the
 * listener gets code 104: onLoadFailed for the fire-and-forget show, onShowFailed for the variant
 * that returns a result. The readiness and showAt calls go straight to the plugin with no enabled
 * check.
 */
package com.quanenix.sdk.core.client.bridge.api.facade;

import android.app.Activity;
import android.content.Context;

import com.adbridge.client.sdk.common.util.AdSdkNames;
import com.app.client.core.data.store.tables.StringTables;

public class InterstitialAd {
    public static void showInterstitial(Context context, String adUnitId, InterstitialListener listener) {
        if (Reflector.isEnabled()) {
            Object proxy = Reflector.createProxy(listener, AdSdkNames.decode("", ""), StringTables.interstitialTable);
            Reflector.invoke(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), new Object[]{context, adUnitId, proxy});
        } else {
            if (listener != null) listener.onLoadFailed(104);
        }
    }

    public static boolean isInterstitialReady(Context context, String adUnitId) {
        return (Boolean) Reflector.invokeForResult(AdSdkNames.decode("", ""),
            AdSdkNames.decode("", ""), false, new Object[]{context, adUnitId});
    }
    
    /**
     * No listener here, so the boolean returned by the plugin is the caller's only sign of whether
     * the ad was shown.
     */
    public static boolean showInterstitialAt(Activity activity, String adUnitId, int showAtLocation) {
        return (Boolean) Reflector.invokeForResult(AdSdkNames.decode("", ""),
            AdSdkNames.decode("", ""), false, new Object[]{activity, adUnitId, showAtLocation});
    }
    
    
    public static boolean showInterstitialWithListener(Activity activity, String adUnitId, int showAtLocation, InterstitialListener listener) {
        // Stays false when Reflector is disabled, so callers see no ad shown alongside the 104
        // callback.
        boolean isShowAd = false;
        if (Reflector.isEnabled()) {
            Object proxy = Reflector.createProxy(listener, AdSdkNames.decode("", ""), StringTables.interstitialTable);
            isShowAd = (Boolean) Reflector.invokeForResult(AdSdkNames.decode("", ""), AdSdkNames.decode("", ""), false, new Object[]{activity, adUnitId, showAtLocation, proxy});
        } else {
            if (listener != null) listener.onShowFailed(104);
        }
        return isShowAd;
    }
}
