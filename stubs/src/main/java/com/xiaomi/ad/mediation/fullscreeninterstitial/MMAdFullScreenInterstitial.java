package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * 替身（stand-in）：小米广告聚合SDK的全屏插屏加载器。该SDK不在任何仓库中，此处只写项目调用的成员。
 * 必选参数：展示插屏的Activity。
 */
public class MMAdFullScreenInterstitial extends MMAdLoader {

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    /**
     * The context and position ID are ignored here, whereas the real SDK requests ads for that ID.
     */
    public MMAdFullScreenInterstitial(Context context, String posId) {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        mHandler.post(() -> {
            MMAdError error = check(true, false, config);
            if (error != null) {
                listener.onFullScreenInterstitialAdLoadError(error);
            } else {
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
            }
        });
    }
}
