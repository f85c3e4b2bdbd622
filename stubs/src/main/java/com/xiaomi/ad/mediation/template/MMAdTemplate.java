package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

/**
 * 替身（stand-in）：小米广告聚合SDK的模板广告加载器。该SDK不在任何仓库中，此处只写项目调用的成员。
 * 必选参数：模板广告容器。
 */
public class MMAdTemplate extends MMAdLoader {

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    /**
     * The context and position ID are ignored here, whereas the real SDK requests ads for that ID.
     */
    public MMAdTemplate(Context context, String posId) {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        mHandler.post(() -> {
            MMAdError error = check(false, true, config);
            if (error != null) {
                listener.onTemplateAdLoadError(error);
            } else {
                listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config)));
            }
        });
    }
}
