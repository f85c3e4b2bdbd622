package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 替身（stand-in）：小米广告聚合SDK的请求配置。该SDK不在任何仓库中，此处只写项目调用的成员。
 * 一个配置只用于一种广告，各 setXxxActivity / setXxxContainer 记下展示用的 Activity 和容器。
 */
public class MMAdConfig {

    public static class Orientation {
        public static final int ORIENTATION_VERTICAL = 1;
    }

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public int splashAdTimeOut;
    public int interstitialOrientation;

    private Activity mActivity;
    private ViewGroup mContainer;

    public void setRewardVideoActivity(Activity activity) {
        mActivity = activity;
    }

    public void setInsertActivity(Activity activity) {
        mActivity = activity;
    }

    public void setSplashActivity(Activity activity) {
        mActivity = activity;
    }

    public void setBannerActivity(Activity activity) {
        mActivity = activity;
    }

    public void setBannerContainer(ViewGroup container) {
        mContainer = container;
    }

    public void setSplashContainer(ViewGroup container) {
        mContainer = container;
    }

    public void setTemplateContainer(ViewGroup container) {
        mContainer = container;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public ViewGroup getContainer() {
        return mContainer;
    }
}
