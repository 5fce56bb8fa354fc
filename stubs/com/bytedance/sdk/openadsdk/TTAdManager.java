// Stand-in for the Pangle ad SDK's manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    // the stand-in needs no permission
    public void requestPermissionIfNecessary(Context context) {
    }
}
