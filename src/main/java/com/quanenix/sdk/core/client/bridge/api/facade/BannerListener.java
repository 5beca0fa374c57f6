/*
 * Game-side callback for banner ad load and show failures, each carrying an int code.
 */
package com.quanenix.sdk.core.client.bridge.api.facade;

public interface BannerListener {
    void onLoadFailed(int code);

    void onShowFailed(int code);
}
