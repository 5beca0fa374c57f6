/*
 * Handler fixed to the main looper that forwards every message it dispatches to a single
 * HandlerCallback.
 */
package com.adbridge.client.sdk.common.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.adbridge.client.sdk.common.callback.HandlerCallback;

public class AdHandler extends Handler {
    private final HandlerCallback callback;

    public AdHandler(HandlerCallback callback) {
        // Binding to the main looper makes the callback run on the UI thread, whichever thread
        // sends the message.
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.handleMessage(msg);
    }
}
