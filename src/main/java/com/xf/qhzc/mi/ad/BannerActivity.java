/*
 * Shows a banner ad along the bottom of the MainActivity window; this is a plain class, not an
 * Activity. init creates the SDK loader and starts the first load. loadAd adds a 300-pixel-high
 * container to the window's root view on its first call and empties it on later calls, then asks
 * the SDK to fill it. The load listener keeps the first returned banner in mBannerAd. playAd shows
 * that banner, or reports 0 to MainActivity when none is loaded. The show listener reports 1 on
 * dismissal and 0 on render failure. Every step uses MainActivity.getInstance(), so that instance
 * must exist before init runs.
 */
package com.xf.qhzc.mi.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.xf.qhzc.mi.MainActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerActivity {

    /**
     * Created in init; init must run before loadAd, which calls load on this loader.
     */
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    /**
     * Added to the window root once, then reused by every later loadAd and emptied by
     * destroyBanner.
     */
    private ViewGroup mContainer;



    public void init(){
      // 创建广告对象
        mAdBanner = new MMAdBanner(MainActivity.getInstance(), AdConfig.BANNER_POS_ID);
        // 加载广告回调onCreate
        mAdBanner.onCreate();
        //主动拉取banner广告的素材
        loadAd();
    }

    //主动拉取banner广告的素材
    public void loadAd() {

        if (mContainer == null){

            // The decor view is a FrameLayout, so these params give full width, a height of 300
            // pixels and BOTTOM gravity that pins the container to the lower edge.
            FrameLayout.LayoutParams advertlParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 300);//宽，高
            advertlParams.gravity = Gravity.BOTTOM;//底部
            mContainer = new RelativeLayout(MainActivity.getInstance());
            ViewGroup rootGroup = (ViewGroup)MainActivity.getInstance().getWindow().getDecorView().getRootView();
            rootGroup.addView(mContainer,advertlParams);
        }else {
            // On reloads the old banner views are removed so the new banner is not stacked over
            // them.
            mContainer.removeAllViews();
        }

        // 创建AdConfig对象
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // 必选参数，广告图片的尺寸，单位像素
        adConfig.imageWidth = 720;
        adConfig.imageHeight = 200;
        // 必选参数，广告渲染尺寸，单位像素
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        // 必选参数，banner广告的容器
        adConfig.setBannerContainer(mContainer);
        // 可选参数，banner广告的Activity
        adConfig.setBannerActivity(MainActivity.getInstance());

        // Asynchronous: mBannerAd is set only when the load listener fires, so playAd called
        // before then reports 0.
        mAdBanner.load(adConfig, mBannerAdListener);
    }



    /**
     * 展示已加载的banner广告，没有广告时回调0
     */
    public void playAd(Boolean structError) {

        if (mBannerAd != null) {
            mBannerAd.show(bannerActionListener);
        } else {
            //在广告失败的情况下，直接回调
            MainActivity.getInstance().callBackBannerAd(0);
        }
    }

    public void onDestroy() {
        destroyBanner();
    }

    public void destroyBanner(){
        // 销毁广告
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
            // mContainer is non-null here: a banner can only arrive through a load that loadAd
            // started after creating the container.
            mContainer.removeAllViews();
        }
    }



    private MMBannerAd.AdBannerActionListener bannerActionListener = new MMBannerAd.AdBannerActionListener() {

        @Override
        public void onAdShow() {
            // 广告展示回调
            Log.d("banner广告测试", "onAdShow");
        }

        @Override
        public void onAdClicked() {
            // banner广告点击回调
            Log.d("banner广告测试", "onAdClicked");
        }

        @Override
        public void onAdDismissed() {
            // 广告关闭回调
            MainActivity.getInstance().callBackBannerAd(1);
            Log.d("banner广告测试", "onAdDismissed");
        }

        @Override
        public void onAdRenderFail(int errCode, String errMessage) {
            MainActivity.getInstance().callBackBannerAd(0);
            Log.d("banner广告测试", "onAdRenderFail"+errMessage);
        }
    };


    private MMAdBanner.BannerAdListener mBannerAdListener = new MMAdBanner.BannerAdListener() {
        @Override
        public void onBannerAdLoaded(List<MMBannerAd> ads) {
            if(null != ads && ads.size() > 0) {
                // Only the first banner of the list is kept and the previous one is destroyed; a
                // null or empty list leaves the previous mBannerAd in place.
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
                mBannerAd = ads.get(0);
            }
            Log.d("banner广告测试", "onBannerAdLoaded");
        }

        @Override
        public void onBannerAdLoadError(MMAdError error) {
            // A load error only logs; mBannerAd keeps any earlier banner, otherwise it stays null
            // and playAd reports 0.
            Log.d("banner广告测试", "onBannerAdLoadError");
        }

    };


}
