/*
 * Callback that lets code receive Android Message objects without extending Handler itself.
 */
package com.adbridge.client.sdk.common.callback;

import android.os.Message;

public interface HandlerCallback {
    void handleMessage(Message msg);
}
