package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * 替身（stand-in）：小米广告聚合SDK的全屏插屏广告，盖在给定Activity的窗口上。该SDK不在任何仓库中。
 */
public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMessage);
    }

    private final AdPlaceholder mPlaceholder = new AdPlaceholder();
    private FullScreenInterstitialAdInteractionListener mListener;

    MMFullScreenInterstitialAd() {
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null) {
            mListener.onAdRenderFail(this, MMAdLoader.ERROR_RENDER, "无处展示插屏广告");
            return;
        }
        mPlaceholder.show((ViewGroup) activity.getWindow().getDecorView(), "关闭",
                () -> mListener.onAdClicked(this), () -> mListener.onAdClosed(this));
        mListener.onAdShown(this);
    }
}
