/*
 * Game-side callback for interstitial ad load and show failures, each with an int code.
 */
package com.quanenix.sdk.core.client.bridge.api.facade;

public interface InterstitialListener {
    void onLoadFailed(int code);

    void onShowFailed(int code);
}
