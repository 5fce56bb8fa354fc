/*
 * Wraps the ByteDance open ad SDK as a lazily created singleton. chuanShanJiaInit must run first:
 * it stores the activity and builds the TTAdNative that every load uses, then preloads one reward
 * video and one full-screen video. Loaded ads wait in fields and are shown later on the UI thread,
 * and closing a video starts loading the next one. Verified rewards go back to the game on the GL
 * thread through JavaBridge. Banners render into the RelativeLayout given to createBannerView,
 * which must be set before any banner loads.
 */
package com.elvolia.ad;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;

public class AdSDK {
    /**
     * Created by getInstance on first use and never reset, so every caller shares the same loaded
     * ads.
     */
    private static AdSDK instance;
    /**
     * Package-visible so ShowRewardRunnable can pass it to showRewardVideoAd. It is null until
     * chuanShanJiaInit runs.
     */
    AppActivity appActivity;
    /**
     * Built in chuanShanJiaInit. Every load method dereferences it, so none may run before that
     * call.
     */
    private TTAdNative mttNative;
    /**
     * Container set by createBannerView. Banner callbacks clear it and add the rendered view.
     */
    private RelativeLayout relativeLayout;
    //激励视频
    TTRewardVideoAd mttRewardvideoAd;
    //全屏广告
    private TTFullScreenVideoAd mttFullVideoAd;
    //banner广告
    private TTNativeExpressAd banner;
    //isShowBanner
    private boolean _isShow;

    /**
     * Lazily creates the one instance. JavaBridge and ShowRewardRunnable reach the same object,
     * and so the same cached ads, through this call.
     */
    public static AdSDK getInstance() {
        if (instance == null) {
            instance = new AdSDK();
        }
        return instance;
    }

    //穿山甲广告初始化
    public void chuanShanJiaInit(AppActivity activity) {
        this.appActivity = activity;
        //TTAdManager 管理类
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        //获取创建AdSlot 的类
        mttNative = ttAdManager.createAdNative(appActivity);
        Log.e("穿山甲广告", "初始化");
        // Preload both video types at startup so an early show request can usually find an ad
        // ready.
        loadRewardAd();
        loadFullAd();
    }

    //加载激励广告
    final void loadRewardAd() {
        Log.e("穿山甲激励广告", "加载");
        // Reward slot with orientation 1, one unit of the named reward and an empty user ID.
        AdSlot adSlot = new AdSlot.Builder()
                //广告id
                .setCodeId("YOUR_REWARD_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                //激励
                .setRewardName("提示")
                //奖励的数量
                .setRewardAmount(1)
                //用户ID
                .setUserID("")
                .setOrientation(1)
                .build();
        // Loading is asynchronous and results arrive in these callbacks. On error nothing is
        // stored, so mttRewardvideoAd keeps its previous value, which is null before the first
        // success.
        mttNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("激励视频", "加载失败" + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.e("激励视屏", "加载成功后的回调");
                // Cache the ad for ShowRewardRunnable. Each successful load overwrites the
                // previous one.
                mttRewardvideoAd = ttRewardVideoAd;
                //设置互动监听回调
                mttRewardvideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e("激励视频加载成功后", "show");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        Log.e("激励视频", "关闭广告");
                        // Start the next load as soon as this video closes, so a later show
                        // request usually finds a fresh ad in the field.
                        loadRewardAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("激励视频", "播放完毕");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("激励视频", "播放错误");
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        Log.e("激励视频:", "奖励回调");

                        // Only a verified reward is passed to the game. An unverified callback is
                        // just logged.
                        if (b) {
                            sendReward();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                });

            }

            @Override
            public void onRewardVideoCached() {
                Log.e("激励视频", "加载成功缓存到本地后的回调");
            }
        });

    }

    //播放激励视频，奖励在onRewardVerify时发放
    public void showRewardAd(){
        // Showing has to happen on the UI thread. The runnable shows the cached ad, or starts a
        // load if none exists, in which case this call shows nothing.
        appActivity.runOnUiThread(new ShowRewardRunnable(this));
    }
    //在GL线程发放奖励
    private void sendReward(){
        // The game's script runs on the GL thread, so the reward call is posted there instead of
        // running on the SDK callback thread.
        appActivity.runOnGLThread(()->{
            JavaBridge.sendReward();
        });
    }

    //加载全屏广告
    private void loadFullAd() {
        // Same image size and orientation as the reward slot, without the reward fields.
        AdSlot fullAdSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULL_SCREEN_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();

        mttNative.loadFullScreenVideoAd(fullAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("全屏广告", "加载失败");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                mttFullVideoAd = ttFullScreenVideoAd;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Request the next ad and clear the used one. showFullAd reads null as
                        // "nothing ready" and loads instead of showing.
                        loadFullAd();
                        mttFullVideoAd = null;
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    //显示全屏广告
    public void showFullAd(){
        appActivity.runOnUiThread(()->{
            // Null means nothing has loaded yet or the last ad was closed. Then this call only
            // starts a load and shows nothing.
            if(mttFullVideoAd!=null) {
                mttFullVideoAd.showFullScreenVideoAd(appActivity);
            }
            else{
                Log.e("全屏广告架子啊失败","重新加载中");
                loadFullAd();
            }
        });
    }

    /**
     * 设置banner容器
     * @param relativeLayout
     */
    public void createBannerView(RelativeLayout relativeLayout) {
        // Must be called before loadAndShowBanner, since its callbacks remove views from and add
        // views to this layout.
        this.relativeLayout = relativeLayout;
    }

    public void loadAndShowBanner() {
        // Requests a single express banner sized 600 by 100.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 100)
                .setImageAcceptedSize(600, 100)
                .build();
        mttNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("banner广告", "加载失败" + s);
                // A failed load empties the container, which also removes any older banner view.
                relativeLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result keeps the current banner as it is.
                if (list == null || list.isEmpty()) {
                    return;
                }
                if (banner != null) {
                    // Destroy the previous banner before replacing it, so only one banner object
                    // is held at a time.
                    banner.destroy();
                }
                banner = list.get(0);
                //设置广告之间轮播间隔时间
                banner.setSlideIntervalTime(30 * 1000);
                // The view is added to the container only once rendering succeeds, so the old view
                // stays visible until then.
                bindBannerListener(banner);
                //渲染广告
                banner.render();

                // Picking a dislike reason hides this banner and schedules a delayed reload.
                // Cancel and refuse leave it showing.
                banner.setDislikeCallback(appActivity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s) {
                        clickCloseBanner();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRefuse() {
                    }
                });

            }
        });
    }
    //绑定事件监听器
    private void bindBannerListener(TTNativeExpressAd banner) {
        banner.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                Log.e("广告", "被点击");
            }

            @Override
            public void onAdShow(View view, int i) {
                Log.e("广告", "展示");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.e("广告", "渲染失败");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Log.e("广告", "渲染成功");
                //移除当前旧的view，留下新的view
                relativeLayout.removeAllViews();
                //添加新的view
                relativeLayout.addView(view);
            }
        });
    }

    /**
     * 点击x之后12秒后重新加载
     */
    private void clickCloseBanner() {
        //先隐藏当前广告，再重新加载下一个广告
        closeBanner(true);
        // Each call starts a new Timer thread that runs once after 12000 ms (12 s). _isShow is
        // read at that moment, so a closeBanner(false) in between cancels the reload.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                //如果显示广告，就重新显示，否者不显示
                if (_isShow) {
                    loadAndShowBanner();
                }
            }
        }, 12000);
    }

    ///关闭banner
    public void closeBanner(boolean show) {
        // The flag is set right away on the calling thread, while teardown is posted to the UI
        // thread. true means hidden now but still allowed to reload from clickCloseBanner.
        _isShow = show;
        appActivity.runOnUiThread(() -> {
            // The null check makes repeated closes harmless. The container is cleared only when a
            // banner existed.
            if (banner != null) {
                banner.destroy();
                banner = null;
                relativeLayout.removeAllViews();
            }
        });
    }
}
