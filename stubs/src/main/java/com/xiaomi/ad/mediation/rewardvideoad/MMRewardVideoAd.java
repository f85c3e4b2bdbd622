package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * 替身（stand-in）：小米广告聚合SDK的激励视频广告，盖在给定Activity的窗口上。该SDK不在任何仓库中。
 * 展示即算看完：依次回调展示、播放完成和奖励。
 */
public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    private final MMAdConfig mConfig;
    private final AdPlaceholder mPlaceholder = new AdPlaceholder();
    private RewardVideoAdInteractionListener mListener;
    private boolean mDestroyed;

    MMRewardVideoAd(MMAdConfig config) {
        mConfig = config;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        if (mDestroyed || activity == null) {
            mListener.onAdError(this, MMAdLoader.error(MMAdLoader.ERROR_RENDER, "无处展示激励视频"));
            return;
        }
        mPlaceholder.show((ViewGroup) activity.getWindow().getDecorView(), "关闭",
                () -> mListener.onAdClicked(this), () -> mListener.onAdClosed(this));
        mListener.onAdShown(this);
        // Completion and reward fire right after showing here, whereas the real SDK first plays a
        // video.
        mListener.onAdVideoComplete(this);
        mListener.onAdReward(this, new MMAdReward(mConfig.rewardCount, mConfig.rewardName));
    }

    public void destroy() {
        mDestroyed = true;
        mPlaceholder.remove();
    }
}
