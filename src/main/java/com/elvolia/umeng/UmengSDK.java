/*
 * Umeng analytics wrapper. initUmeng must come first because it stores the Context that onResume,
 * onPause and statisticsEvent pass to MobclickAgent. It pre-initializes and then initializes
 * Umeng, turns logging on and sets manual page collection.
 */
package com.elvolia.umeng;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengSDK {

    private static Context _context;



    public static void initUmeng(Context context) {
        _context = context;

        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", "Umeng");

        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);

        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

    }

    public static void onResume() {
        MobclickAgent.onResume(_context);
    }

    public static void onPause() {
        MobclickAgent.onPause(_context);
    }

    public static void statisticsEvent(String param) {
        // The game's string is sent unchanged as the event ID.
        MobclickAgent.onEvent(_context, param);
        Log.e("友盟事件上传", param);
    }

}
