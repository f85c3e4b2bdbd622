package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * 替身（stand-in）：小米广告聚合SDK的banner广告，展示在配置的容器里。该SDK不在任何仓库中。
 */
public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errCode, String errMessage);
    }

    private final MMAdConfig mConfig;
    private final AdPlaceholder mPlaceholder = new AdPlaceholder();
    private boolean mDestroyed;

    MMBannerAd(MMAdConfig config) {
        mConfig = config;
    }

    public void show(AdBannerActionListener listener) {
        if (mDestroyed || mConfig.getContainer() == null) {
            listener.onAdRenderFail(MMAdLoader.ERROR_RENDER, "无处展示banner广告");
            return;
        }
        mPlaceholder.show(mConfig.getContainer(), "关闭", listener::onAdClicked, listener::onAdDismissed);
        listener.onAdShow();
    }

    public void destroy() {
        mDestroyed = true;
        mPlaceholder.remove();
    }
}
