package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * 替身（stand-in）：小米广告聚合SDK的模板广告，展示在配置的容器里。该SDK不在任何仓库中。
 */
public class MMTemplateAd {

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    private final MMAdConfig mConfig;
    private final AdPlaceholder mPlaceholder = new AdPlaceholder();
    private boolean mDestroyed;

    MMTemplateAd(MMAdConfig config) {
        mConfig = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        if (mDestroyed || mConfig.getContainer() == null) {
            listener.onError(MMAdLoader.error(MMAdLoader.ERROR_RENDER, "无处展示模板广告"));
            return;
        }
        mPlaceholder.show(mConfig.getContainer(), "关闭", listener::onAdClicked, listener::onAdDismissed);
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public void destroy() {
        mDestroyed = true;
        mPlaceholder.remove();
    }
}
