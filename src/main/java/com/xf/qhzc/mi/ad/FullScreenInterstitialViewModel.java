/*
 * Loads and shows a vertical full-screen interstitial ad from a ViewModel. The constructor creates
 * the SDK loader for the interstitial position. requestAd builds a config bound to the Activity
 * set through setActivity and starts an asynchronous load. Its listener publishes the ad to mAd or
 * an error to mAdError. playAd starts a new load and then shows the ad already held in mAd, if
 * any, clearing it afterwards. Results go to MainActivity.callBackInterAd: 1 when the ad is
 * closed, 0 on render failure or when nothing is held.
 */
package com.xf.qhzc.mi.ad;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xf.qhzc.mi.MainActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class FullScreenInterstitialViewModel extends AndroidViewModel {

    //插屏广告使用垂直方向的全屏广告
    private MMAdFullScreenInterstitial mVerHalfVideoImgInterstitialAd;
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();//广告实例
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();//插屏广告加载失败信息
    /**
     * Read each time requestAd builds a config, so it must be set before the first playAd.
     */
    private Activity mActivity;//广告对应的Activity对象


    public FullScreenInterstitialViewModel(Application application) {
        super(application);

        // The loader is created once here and reused by every requestAd.
        mVerHalfVideoImgInterstitialAd = new MMAdFullScreenInterstitial(getApplication(), AdConfig.INTERSTITIAL_POS_ID);
        mVerHalfVideoImgInterstitialAd.onCreate();

    }


    public MutableLiveData<MMFullScreenInterstitialAd> getAd() {
        return mAd;
    }
    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void requestAd()  {
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        //广告图片的尺寸，单位像素，一般填写屏幕的尺寸即可
        mAdConfig.imageWidth = 1080;
        mAdConfig.imageHeight = 1920;
        //必选参数，广告渲染尺寸，单位像素，一般填写手机尺寸即可
        mAdConfig.viewWidth = 1080;
        mAdConfig.viewHeight = 1920;
        //广告的方向，此处为垂直方向广告
        mAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        //展示插屏时的Activity对象
        mAdConfig.setInsertActivity(mActivity);
        // Each call starts a new load even while an unshown ad is still held; a later successful
        // load overwrites mAd with the new ad.
        mVerHalfVideoImgInterstitialAd.load(mAdConfig, mFullScreenInterstitialAdListener);
    }

    /**
     * Shows whatever ad mAd holds at this moment and then clears mAd. The load started on the next
     * line fills mAd only later, through the listener.
     */
    public void playAd(){
        requestAd();
        if(getAd().getValue()!=null){
            // A new interaction listener is attached before showing. It maps close and render
            // failure to callback codes 1 and 0 and only logs the other events.
            getAd().getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.e("插屏广告测试===","onAdShown");
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.e("插屏广告测试===","onAdClicked");
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.e("插屏广告测试===","onAdVideoComplete");
                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.e("插屏广告测试===","onAdClosed");
                    // Closing is the only path that reports 1; finishing or skipping the video
                    // only logs.
                    MainActivity.getInstance().callBackInterAd(1);
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.e("插屏广告测试===","onAdVideoSkipped");
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                    Log.e("插屏广告测试===","onAdRenderFail==="+s);
                    MainActivity.getInstance().callBackInterAd(0);
                }
            });
            // The ad is shown on MainActivity's instance, which need not be the Activity passed to
            // the load config.
            getAd().getValue().showAd(MainActivity.getInstance());
            //展示过的广告不再重复展示
            mAd.setValue(null);
        }else {
            //广告加载失败时直接回调
            MainActivity.getInstance().callBackInterAd(0);
        }

    }

    /**
     * 插屏广告的加载监听
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener =
            new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                    // Errors are only published to mAdError, and mAd is left unchanged, so playAd
                    // still shows any ad held from an earlier load.
                    mAdError.setValue(error);
                }

                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                    if(ad==null){
                        // A success callback without an ad becomes error code -100, so this
                        // listener never sets mAd to null; only playAd clears it.
                        mAdError.setValue(new MMAdError(-100));
                    }else {
                        mAd.setValue(ad);

                    }


                }
            };


}
