/*
 * Forwards rewarded ad calls to plugin methods via Reflector. requestReward and requestRewardList
 * pass a unit id with an int reward, or a list of unit ids, straight through without checking
 * Reflector.isEnabled. showReward and createRewardView wrap the listener in a proxy built from the
 * reward string table when enabled and otherwise report 104, through onLoadFailed and onShowFailed
 * respectively.
 */
package com.quanenix.sdk.core.client.bridge.api.facade;

import android.content.Context;
import android.view.View;

import com.adbridge.client.sdk.common.util.AdSdkNames;
import com.app.client.core.data.store.tables.StringTables;

import java.util.List;

public class RewardAd {
    public static void requestReward(Context context, String adUnitId, int reward) {
        Reflector.invoke(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), new Object[]{context, adUnitId, reward});
    }

    public static void requestRewardList(Context context, List<String> listAdUnitId) {
        Reflector.invoke(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), new Object[]{context, listAdUnitId});
    }

    public static void showReward(Context context, String adUnitId, RewardListener listener) {
        if (Reflector.isEnabled()) {
            Object proxy = Reflector.createProxy(listener, AdSdkNames.decode("", ""),
                    StringTables.rewardTable);
            Reflector.invoke(AdSdkNames.decode("", ""),
                    AdSdkNames.decode("", ""), new Object[]{context, adUnitId, proxy});
        } else {
            if (listener != null) listener.onLoadFailed(104);
        }
    }
    /**
     * Readiness goes to the plugin with no enabled check.
     */
    public static boolean isRewardReady(Context context, String adUnitId) {
        return (Boolean) Reflector.invokeForResult(AdSdkNames.decode("", ""),
                AdSdkNames.decode("", ""), false, new Object[]{context, adUnitId});
    }

    public static View createRewardView(Context context, String adUnitId, RewardListener listener) {
        // Stays null when Reflector is disabled, so callers should check the result before adding
        // it to a layout.
        View rewardView = null;
        if (Reflector.isEnabled()) {
            Object proxy = Reflector.createProxy(listener, AdSdkNames.decode("", ""),
                    StringTables.rewardTable);
            rewardView = (View) Reflector.invokeForResult(AdSdkNames.decode("", ""),
                    AdSdkNames.decode("", ""), null, new Object[]{context, adUnitId, proxy});
        } else {
            if (listener != null) listener.onShowFailed(104);
        }
        return rewardView;
    }
}
