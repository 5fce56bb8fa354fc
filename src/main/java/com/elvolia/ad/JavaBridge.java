/*
 * Static methods link the Cocos2d-x script side with Java. Show requests and analytics events go
 * to the AdSDK singleton and UmengSDK, and sendReward calls back into the GameScene component.
 */
package com.elvolia.ad;

import com.elvolia.umeng.UmengSDK;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JavaBridge {
    //请求激励
    public static void showReward(){
        AdSDK.getInstance().showRewardAd();
    }
    public static void sendReward(){
        Cocos2dxJavascriptJavaBridge.evalString("cc.Canvas.instance.getComponent('GameScene').sendReward()");
    }
    //显示全屏广告
    public static void showFullAd(){
        AdSDK.getInstance().showFullAd();
    }
    //显示或关闭banner
    public static void ctorlBannerView(boolean show){
        // true loads and shows a new banner. false closes it and clears _isShow, so any pending
        // delayed reload is skipped.
        if(show){
            AdSDK.getInstance().loadAndShowBanner();
        }else{
            AdSDK.getInstance().closeBanner(false);
        }


    }
    //统计事件
    public static void statisticsEvent(String param){
        UmengSDK.statisticsEvent(param);
    }

}
