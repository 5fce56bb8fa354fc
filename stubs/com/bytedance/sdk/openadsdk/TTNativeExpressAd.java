// Stand-in for the Pangle ad SDK's banner: render() makes a plain view of one colour and the slot's size;
// a click on it stands for the user picking a reason in its dislike dialog, a long click for cancelling that dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /**
     * The interval is ignored; this banner never rotates.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public void render() {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 200, 0));
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.expressWidth, slot.expressHeight));
        view.setOnClickListener(v -> dislike.onSelected(0, "not interested"));
        view.setOnLongClickListener(v -> {
            dislike.onCancel();
            return true;
        });
        TTAdSdk.post("banner rendered", () -> {
            if (!destroyed) {
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
                listener.onAdShow(view, 1);
            }
        });
    }

    /**
     * Destroying only logs and stops a pending render callback; the rendered view stays wherever
     * it was added.
     */
    public void destroy() {
        Log.i("TTAdSdk", "banner destroyed");
        destroyed = true;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
