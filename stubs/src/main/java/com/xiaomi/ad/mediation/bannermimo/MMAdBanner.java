package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

/**
 * 替身（stand-in）：小米广告聚合SDK的banner加载器。该SDK不在任何仓库中，此处只写项目调用的成员。
 * 必选参数：banner容器。
 */
public class MMAdBanner extends MMAdLoader {

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }

    /**
     * The context and position ID are ignored here, whereas the real SDK requests ads for that ID.
     */
    public MMAdBanner(Context context, String posId) {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        mHandler.post(() -> {
            MMAdError error = check(false, true, config);
            if (error != null) {
                listener.onBannerAdLoadError(error);
            } else {
                listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
            }
        });
    }
}
