/*
 * Loads reward video ads inside a ViewModel. The constructor creates the SDK loader for the reward
 * video position. requestAd builds a portrait config bound to the Activity given through
 * setActivity and starts an asynchronous load. The listener then publishes either the loaded ad to
 * getAd or an error to getAdError. setActivity must run before requestAd, because the config reads
 * the Activity at request time. When the ViewModel is cleared, the ad it last published is
 * destroyed.
 */
package com.xf.qhzc.mi.ad;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class AdVideoModel extends AndroidViewModel {

    private static String AD_TAG_ID = AdConfig.REWARD_VIDEO_POS_ID;//激励视频广告位
    private static AdVideoModel instance;
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();//激励视频广告实例
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();//激励视频广告加载失败信息
    private MMAdRewardVideo mAdRewardVideo;//激励视频广告对象
    private Activity mActivity;//广告对应的Activity对象


    public AdVideoModel(Application application) {
        super(application);
        // The loader is built once per ViewModel, and its onCreate runs here before any load that
        // requestAd starts on it.
        mAdRewardVideo = new MMAdRewardVideo(getApplication(), AD_TAG_ID);
        mAdRewardVideo.onCreate();

    }


    public static AdVideoModel getInstance() {
        return instance;
    }
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }
    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }
    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void requestAd()  {
        Log.e("AdVideoModel", "访问广告");
        MMAdConfig adConfig = new MMAdConfig();
        //可选参数是否请求边下边玩
        adConfig.supportDeeplink = true;
        //必选参数广告图片的尺寸，单位像素，一般填写手机竖屏时的大小即可
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        //必选参数，广告渲染尺寸，单位像素，一般填写手机竖屏时的大小即可
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        //可选参数，体验后的奖励发放的金币数
        adConfig.rewardCount = 5;
        //可选参数，体验后的奖励金币类型的描述
        adConfig.rewardName = "金币";
        //可选参数，体验后奖励按userId发放
        adConfig.userId = "test1234";
        //必选参数，展示激励视频时的Activity
        adConfig.setRewardVideoActivity(mActivity);
        //主动拉取激励视频的素材
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only the ad still held in mAd is destroyed; an ad that a later load replaced is no
        // longer referenced here.
        MMRewardVideoAd ad = mAd.getValue();
        if (ad != null) {
            ad.destroy();
        }
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            if(ad!=null){
                mAd.setValue(ad);
            }else {
                // A success callback without an ad is turned into an error with code -100, so
                // observers of getAd never receive null from a load.
                mAdError.setValue(new MMAdError(-100));
            }

        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            mAdError.setValue(error);
        }
    };
}
