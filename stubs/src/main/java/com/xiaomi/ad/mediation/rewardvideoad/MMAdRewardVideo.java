package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * 替身（stand-in）：小米广告聚合SDK的激励视频加载器。该SDK不在任何仓库中，此处只写项目调用的成员。
 * 必选参数：展示激励视频的Activity。
 */
public class MMAdRewardVideo extends MMAdLoader {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    /**
     * The context and position ID are ignored here, whereas the real SDK requests ads for that ID.
     */
    public MMAdRewardVideo(Context context, String posId) {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        mHandler.post(() -> {
            MMAdError error = check(true, false, config);
            if (error != null) {
                listener.onRewardVideoAdLoadError(error);
            } else {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd(config));
            }
        });
    }
}
