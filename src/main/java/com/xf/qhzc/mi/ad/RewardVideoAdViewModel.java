/*
 * Loads reward video ads and shows them on MainActivity, reporting outcomes through
 * callBackRewardAd. The constructor creates the SDK loader for the reward video position.
 * requestAd builds a portrait config with reward count, name and user id plus the Activity from
 * setActivity. Its listener publishes the loaded ad to mAd or an error to mAdError. showAd starts
 * a new load and then shows whatever ad mAd already holds. It attaches a listener that reports 1
 * when the video completes and 2 on a playback error, and that destroys and clears the ad when it
 * is closed.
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
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardVideoAdViewModel extends AndroidViewModel {

    private static final String TAG = "showVideo";

    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();//激励视频广告实例
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();//激励视频广告加载失败信息
    private MMAdRewardVideo mAdRewardVideo;//激励视频广告对象
    private Activity mActivity;//广告对应的Activity对象



    public RewardVideoAdViewModel(Application application) {
        super(application);
        // The loader is created once here; every requestAd reuses it with a fresh config.
        mAdRewardVideo = new MMAdRewardVideo(getApplication(), AdConfig.REWARD_VIDEO_POS_ID);
        mAdRewardVideo.onCreate();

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


    public void requestAd(Boolean structError)  {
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
        // Shown ads are destroyed when closed; here only the last loaded ad is destroyed.
        MMRewardVideoAd ad = mAd.getValue();
        if (ad != null) {
            ad.destroy();
        }
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {

            if(ad!=null){
                // A newer ad replaces the held one without destroying it.
                mAd.setValue(ad);
            }else {
                // A success callback without an ad becomes error code -100, so mAd is never set to
                // null by a load.
                mAdError.setValue(new MMAdError(-100));
            }

        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            mAdError.setValue(error);
        }
    };


    /**
     * 展示激励视频：播放完成回调1，出错或没有广告时回调2
     */
    public void showAd() {
        // Every call starts a load for a later showing; if it succeeds, the result replaces mAd,
        // which matters for the identity check in onAdClosed.
        requestAd(false);
        if(getAd().getValue()!=null){
            getAd().getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                @Override
                public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                    Log.e(TAG, "onAdShown >>>>>>>>>>>>>>>>>>>>");
                }

                @Override
                public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                    Log.e(TAG, "onAdClicked >>>>>>>>>>>>>>>>>>>>");
                }

                @Override
                public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                    Log.e(TAG, "onAdError >>>>>>>>>>>>>>>>>>>>");
                    // Reports 2, the same code used when no ad is held, so MainActivity cannot
                    // tell these two cases apart.
                    MainActivity.getInstance().callBackRewardAd(2);

                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                    Log.e(TAG, "onAdVideoComplete >>>>>>>>>>>>>>>>>>>>");
                    // Completion is the only path that reports 1; onAdReward only logs.
                    MainActivity.getInstance().callBackRewardAd(1);


                }

                @Override
                public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                    Log.e(TAG, "onAdClosed >>>>>>>>>>>>>>>>>>>>");
                    //看完的广告销毁，不再重复展示
                    mmRewardVideoAd.destroy();
                    // mAd is cleared only if it still holds this ad. The load started by showAd
                    // may already have replaced it with a fresh ad, which must stay available for
                    // the next showAd.
                    if (mAd.getValue() == mmRewardVideoAd) {
                        mAd.setValue(null);
                    }

                }

                @Override
                public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                    Log.e(TAG, "onAdReward >>>>>>>>>>>>>>>>>>>>");
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                    Log.e(TAG, "onAdVideoSkipped >>>>>>>>>>>>>>>>>>>>");

                }
            });

            // Unlike the interstitial flow, mAd is not cleared on showing but on close. A showAd
            // before the close therefore finds the same ad still held, unless a newer load
            // replaced it.
            getAd().getValue().showAd(MainActivity.getInstance());

        }else {
            MainActivity.getInstance().callBackRewardAd(2);
        }



    }

}
