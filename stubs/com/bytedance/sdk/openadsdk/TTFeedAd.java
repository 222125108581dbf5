/*
 * Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not served by a
 * public registry: only the members the app calls. Ads load at once as plain placeholders marked "广告".
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeManager;

/** A placeholder express feed ad: a grey band marked "广告" with a close mark "×" (the dislike). */
public final class TTFeedAd {
    private final Context context;
    private final MediationNativeManager mediationManager = new MediationNativeManager();
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private MediationExpressRenderListener renderListener;
    private View adView;

    TTFeedAd(Context context) {
        this.context = context;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public View getAdView() {
        return adView;
    }

    /** Builds the placeholder, reports it rendered, then shown. */
    public void render() {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.parseColor("#E0E0E0"));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.parseColor("#333333"));
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 48, 0, 48);
        frame.addView(label, new FrameLayout.LayoutParams(-1, -2));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.parseColor("#333333"));
        close.setPadding(24, 8, 24, 8);
        frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        frame.setOnClickListener(v -> {
            if (renderListener != null) renderListener.onAdClick();
        });
        close.setOnClickListener(v -> {
            if (dislikeCallback != null) dislikeCallback.onSelected(0, "不感兴趣", false);
        });
        adView = frame;
        if (renderListener != null) {
            renderListener.onRenderSuccess(frame, 0f, 0f, true);
            renderListener.onAdShow();
        }
    }

    public void destroy() {
        adView = null;
        renderListener = null;
        dislikeCallback = null;
    }
}
