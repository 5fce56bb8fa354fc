// Stand-in for the Pangle ad SDK: no ad service is reached; ads are handed out at once,
// each callback delivered on the main looper and logged under the tag TTAdSdk.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(String event, Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("TTAdSdk", event);
            callback.run();
        });
    }
}
