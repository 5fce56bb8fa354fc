// Stand-in for the Cocos2d-x engine's activity: no engine or render thread runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    // the engine's frame, where the game's view would sit
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No engine view is put into the frame, so it holds only what subclasses add.
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    // no GL thread here: the runnable goes to the main looper
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
