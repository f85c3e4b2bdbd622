/*
 * Runs the game screen and its ads. onCreate records the running instance and opens the splash
 * page. loadGame then builds the banner, interstitial, reward-video and template ad objects and
 * starts the interstitial and reward-video requests. The game asks for ads through the show
 * methods, which hand off to those objects. Results come back through the callBack methods, which
 * only write one log line each under TAG. loadGame must run before any show method, and onDestroy
 * releases the banner and clears the view-model store.
 */
package com.xf.qhzc.mi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.xf.qhzc.mi.ad.BannerActivity;
import com.xf.qhzc.mi.ad.FullScreenInterstitialViewModel;
import com.xf.qhzc.mi.ad.RewardVideoAdViewModel;
import com.xf.qhzc.mi.ad.SplashActivity;
import com.xf.qhzc.mi.ad.TemplateAdViewModel;

/**
 * 游戏主界面：启动开屏页，开屏结束后加载游戏和各广告；游戏通过这里的方法请求广告，
 * 广告结果经 callBack* 方法交回游戏。
 */
public class MainActivity extends Activity {

    /**
     * Tests read callback results from the log by this tag, so GameExample.TAG must hold the same
     * string.
     */
    private static final String TAG = "游戏回调";
    /**
     * Null until the first onCreate; each newly created MainActivity overwrites it.
     */
    private static MainActivity instance;

    /**
     * Owned by this activity rather than by the framework, so the view models made in loadGame
     * live until onDestroy clears this store.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private BannerActivity bannerActivity;
    private FullScreenInterstitialViewModel interstitialViewModel;
    private RewardVideoAdViewModel rewardVideoAdViewModel;
    private TemplateAdViewModel templateAdViewModel;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the splash starts, so code that runs while the splash is up can reach this
        // activity through getInstance.
        instance = this;
        //先展示开屏广告
        startActivity(new Intent(this, SplashActivity.class));
    }

    /**
     * 开屏结束后加载游戏：创建各广告并开始加载
     */
    public void loadGame() {
        // Every show method uses a field set here without a null check, so loadGame has to run
        // before any of them.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));
        interstitialViewModel = provider.get(FullScreenInterstitialViewModel.class);
        // setActivity must come before requestAd; the load-error test shows that a load without it
        // ends in ERROR_CONFIG.
        interstitialViewModel.setActivity(this);
        interstitialViewModel.requestAd();
        rewardVideoAdViewModel = provider.get(RewardVideoAdViewModel.class);
        rewardVideoAdViewModel.setActivity(this);
        rewardVideoAdViewModel.requestAd(false);
        // The template model is not requested here; showTemplateAd starts its request, and the ad
        // appears only after the main looper has run.
        templateAdViewModel = provider.get(TemplateAdViewModel.class);
        // Built with new and set up by init rather than started through an Intent; tests take a
        // 300 px high RelativeLayout on this window as the sign that this step ran.
        bannerActivity = new BannerActivity();
        bannerActivity.init();
    }

    //展示banner广告
    public void showBannerAd() {
        bannerActivity.playAd(false);
    }

    //展示插屏广告
    public void showInterAd() {
        interstitialViewModel.playAd();
    }

    //展示激励视频
    public void showRewardAd() {
        rewardVideoAdViewModel.showAd();
    }

    //展示模板广告
    public void showTemplateAd() {
        // Requests rather than plays the template ad; display follows once the request completes.
        templateAdViewModel.requestAd();
    }

    /**
     * The callBack methods only log, and tests take the newest message under TAG as the result,
     * for example code 1 after a shown banner is closed.
     */
    public void callBackBannerAd(int code) {
        Log.d(TAG, "banner广告回调===" + code);
    }

    public void callBackInterAd(int code) {
        // Delegates with isTemplate false, so the message gets the interstitial prefix; only
        // template results pass true.
        callBackInterAd(code, false);
    }

    public void callBackInterAd(int code, boolean isTemplate) {
        Log.d(TAG, (isTemplate ? "模板广告回调===" : "插屏广告回调===") + code);
    }

    public void callBackRewardAd(int code) {
        Log.d(TAG, "激励视频回调===" + code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放广告
        if (bannerActivity != null) {
            // Reached only after loadGame has run; the field is still null if the activity is
            // destroyed before that.
            bannerActivity.onDestroy();
        }
        // clear calls onCleared on each stored view model; after this the destroy test expects a
        // reward request to report 2.
        viewModelStore.clear();
    }
}
