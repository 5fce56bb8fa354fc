/*
 * The launched game activity. On create, it first starts Umeng statistics, the ad SDK and
 * BkHelper, then lays a banner container over the engine frame and gives it to AdSDK. Resume and
 * pause are forwarded to Umeng so it can track sessions.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elvolia.ad.AdSDK;
import com.elvolia.umeng.UmengSDK;
import com.zenbevio.bk.BkHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmengSDK.initUmeng(this);
        AdSDK.getInstance().chuanShanJiaInit(this);
        BkHelper.init(this);
        //banner容器，在底部
        RelativeLayout bannerContainer = new RelativeLayout(this);
        // mFrameLayout is only set by the superclass onCreate, so this must come after
        // super.onCreate; the container wraps its content, so it takes the banner's size.
        mFrameLayout.addView(bannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        AdSDK.getInstance().createBannerView(bannerContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengSDK.onPause();
    }
}
