package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * 替身（stand-in）：小米广告聚合SDK的开屏广告。该SDK不在任何仓库中，此处只写项目调用的成员。
 * 必选参数：展示开屏的Activity和容器。加载后即在容器里展示，带“跳过”控件；
 * 配置的 splashAdTimeOut 毫秒后结束。
 */
public class MMAdSplash extends MMAdLoader {

    public interface SplashAdInteractionListener {
        void onError(MMAdError error);

        void onAdShow();

        void onAdSkip();

        void onAdClicked();

        void onAdDismissed();
    }

    private final AdPlaceholder mPlaceholder = new AdPlaceholder();

    /**
     * The activity and position ID are ignored here, whereas the real SDK requests ads for that
     * ID.
     */
    public MMAdSplash(Activity activity, String posId) {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        mHandler.post(() -> {
            MMAdError error = check(true, true, config);
            if (error != null) {
                listener.onError(error);
                return;
            }
            Runnable dismiss = () -> {
                mPlaceholder.remove();
                listener.onAdDismissed();
            };
            mPlaceholder.show(config.getContainer(), "跳过", listener::onAdClicked, () -> {
                mHandler.removeCallbacks(dismiss);
                listener.onAdSkip();
            });
            listener.onAdShow();
            mHandler.postDelayed(dismiss, config.splashAdTimeOut);
        });
    }
}
