/*
 * Forwards splash ad calls to plugin methods via Reflector, wrapping the listener in a proxy built
 * from the splash string table. When Reflector is disabled, showSplash reports onLoadFailed(104)
 * and showSplashWithListener reports onShowFailed(104) and returns false. The two readiness
 * checks, one by Context and one by Activity, call the plugin with no enabled check.
 */
package com.quanenix.sdk.core.client.bridge.api.facade;

import android.app.Activity;
import android.content.Context;

import com.adbridge.client.sdk.common.util.AdSdkNames;
import com.app.client.core.data.store.tables.StringTables;

public class SplashAd {
    public static void showSplash(Context context, String adUnitId, SplashListener listener) {
        if (Reflector.isEnabled()) {
            Object proxy = Reflector.createProxy(listener, AdSdkNames.decode("", ""), StringTables.splashTable);
            Reflector.invoke(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), new Object[]{context, adUnitId, proxy});
        } else {
            if (listener != null) listener.onLoadFailed(104);
        }
    }
    
    public static boolean isSplashReady(Context context, String adUnitId) {
        return (Boolean) Reflector.invokeForResult(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), false, new Object[]{context, adUnitId});
    }

    /**
     * Activity variant of isSplashReady, passing the Activity as the first plugin argument.
     */
    public static boolean isSplashReadyFor(Activity activity, String adUnitId) {
        return (Boolean) Reflector.invokeForResult(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), false, new Object[]{activity, adUnitId});
    }

    public static boolean showSplashWithListener(Activity activity, String adUnitId, SplashListener listener) {
        // Stays false on the disabled path so the return matches the 104 callback.
        boolean isShowAd = false;
        if (Reflector.isEnabled()) {
            Object proxy = Reflector.createProxy(listener, AdSdkNames.decode("", ""), StringTables.splashTable);
            isShowAd = (Boolean) Reflector.invokeForResult(AdSdkNames.decode("", ""),
                    AdSdkNames.decode("", ""), false, new Object[]{activity, adUnitId, proxy});
        } else {
            if (listener != null) listener.onShowFailed(104);
        }
        return isShowAd;
    }
}
