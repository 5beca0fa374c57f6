/*
 * Forwards native ad calls to plugin methods via Reflector, keyed either by unit id or by an int
 * screen location. The listener-taking methods check Reflector.isEnabled first and wrap the
 * listener in a proxy from the native string table; otherwise they report 104, through
 * onLoadFailed for loadNative and onShowFailed for showNativeWithListener. The location-based
 * calls and the two readiness checks skip that check and invoke the plugin directly.
 */
package com.quanenix.sdk.core.client.bridge.api.facade;

import android.app.Activity;
import android.content.Context;

import com.adbridge.client.sdk.common.util.AdSdkNames;
import com.app.client.core.data.store.tables.StringTables;

public class NativeAd {

    public static void loadNative(Context context, String adUnitId, FullScreenListener listener) {
        if (Reflector.isEnabled()) {
            Object proxy = Reflector.createProxy(listener, AdSdkNames.decode("", ""),
                    StringTables.nativeTable);
            Reflector.invoke(AdSdkNames.decode("", ""),
                    AdSdkNames.decode("", ""), new Object[]{context, adUnitId, proxy});
        } else {
            if (listener != null) listener.onLoadFailed(104);
        }
    }

    public static boolean isNativeReady(Context context, String adUnitId) {
        return (Boolean) Reflector.invokeForResult(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), false, new Object[]{context, adUnitId});
    }

    /**
     * Same as isNativeReady but passes an Activity, which the plugin receives in place of the
     * Context.
     */
    public static boolean isNativeReadyFor(Activity activity, String adUnitId) {
        return (Boolean) Reflector.invokeForResult(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), false, new Object[]{activity, adUnitId});
    }

    /**
     * The preload, show and close calls by location never check Reflector.isEnabled and take no
     * listener, so a disabled state gives the caller no callback.
     */
    public static void preloadNative(Context context, int screenLocation) {
        Reflector.invoke(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), new Object[]{context, screenLocation});
    }

    public static void showNative(Context context, int screenLocation) {
        Reflector.invoke(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), new Object[]{context, screenLocation});
    }

    public static void closeNative(Context context, int screenLocation) {
        Reflector.invoke(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), new Object[]{context, screenLocation});
    }

    public static boolean showNativeWithListener(Activity activity, String adUnitId, FullScreenListener listener) {
        // Default result when disabled; the caller gets false plus onShowFailed(104).
        boolean isShowAd = false;
        if (Reflector.isEnabled()) {
            Object proxy = Reflector.createProxy(listener, AdSdkNames.decode("", ""),
                    StringTables.nativeTable);
            isShowAd = (Boolean) Reflector.invokeForResult(AdSdkNames.decode("", ""),
                    AdSdkNames.decode("", ""), false, new Object[]{activity, adUnitId, proxy});
        } else {
            if (listener != null) listener.onShowFailed(104);
        }
        return isShowAd;
    }
}
