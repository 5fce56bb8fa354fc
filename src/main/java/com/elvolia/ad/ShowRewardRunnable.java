/*
 * Runs on the UI thread from AdSDK.showRewardAd. It shows the cached reward video if one exists,
 * otherwise it starts a load and shows nothing this time.
 */
package com.elvolia.ad;

import android.util.Log;

class ShowRewardRunnable implements Runnable {
    final AdSDK adSdk;

    ShowRewardRunnable(AdSDK adSdk) {
        this.adSdk = adSdk;
    }

    @Override
    public void run() {
        if (adSdk.mttRewardvideoAd!=null) {
            adSdk.mttRewardvideoAd.showRewardVideoAd(adSdk.appActivity);
        }
        else{
            Log.e("请先加载激励视频","播放失败");
            adSdk.loadRewardAd();
        }

    }

}
