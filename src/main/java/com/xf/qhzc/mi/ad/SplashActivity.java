/*
 * Full-screen launch screen that loads and shows a splash ad, then finishes itself and tells
 * MainActivity to load the game. onCreate sets immersive full-screen flags and reads the ad
 * time-out from the intent extra timeout, 1000 ms by default. It then starts the load into
 * splash_container. The canJump flag coordinates the ad callbacks with the Activity lifecycle: a
 * dismissal or skip that finds it false only sets it, and the next callback or resume that sees it
 * true moves to the game. onPause resets the flag. A load error goes to the game at once, and the
 * back key is ignored.
 */
package com.xf.qhzc.mi.ad;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.xf.qhzc.mi.MainActivity;
import com.xf.qhzc.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashActivity extends Activity {

    private MMAdSplash mAdSplash;
    /**
     * False until the first onResume; onPause resets it, so an ad ending while the screen is in
     * the background only arms the flag for the next onResume.
     */
    private boolean canJump = false;//可否跳转到游戏
    private int timeout = 1000;//广告展示时长,默认1000毫秒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置全屏效果
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
        //刘海屏处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The cutout field exists only from API 28 (P) on, hence the version check.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        setContentView(R.layout.activity_splash);
        Log.d("开屏广告测试==","onCreate===");

        // The extra overrides the field default; both defaults are 1000 ms, and the value becomes
        // splashAdTimeOut in requestAd.
        timeout = getIntent().getIntExtra("timeout",1000);
        mAdSplash = new MMAdSplash(this, AdConfig.SPLASH_POS_ID);
        mAdSplash.onCreate();//广告回调onCreate

        // Must follow setContentView, because requestAd looks up splash_container in the inflated
        // layout.
        requestAd();
    }

    @Override
    protected void onPause() {
        Log.d("开屏广告测试==","onPause===");
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        Log.d("开屏广告测试==","onResume==="+canJump);
        super.onResume();
        // Trace: launch runs onCreate then onResume with canJump false, so nothing happens and it
        // becomes true. If the user leaves during the ad, onPause sets false, the dismissal while
        // away sets true, and returning here opens the game.
        if (canJump) {
            goDummyHomePage();
        }
        canJump = true;
    }

    private void requestAd() {
        Log.d("开屏广告测试==","requestAd===");
        MMAdConfig adConfig = new MMAdConfig();
        // 是否需要请求边下边玩等功能
        adConfig.supportDeeplink = true;
        // 广告图片的尺寸，单位像素，一般填写手机竖屏时的大小即可
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // 必选参数，广告渲染尺寸，单位像素，一般填写手机竖屏时的大小即可
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // 开屏时长
        adConfig.splashAdTimeOut = timeout;
        // 必选参数，展示开屏广告的Activity
        adConfig.setSplashActivity(SplashActivity.this);
        // 必选参数，用于承载广告元素
        adConfig.setSplashContainer(findViewById(R.id.splash_container));
        // 执行请求广告
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onError(MMAdError adError) {
                Log.d("开屏广告测试==","onError");
                // Any error skips the ad and goes straight to the game, whatever canJump holds.
                goDummyHomePage();
            }

            @Override
            public void onAdShow() {
                Log.d("开屏广告测试==","onAdShow");
            }

            @Override
            public void onAdSkip() {
               //用户点击了跳过
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }

            @Override
            public void onAdClicked() {
                Log.d("开屏广告测试==","onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                Log.d("开屏广告测试==","onAdDismissed==="+canJump);
                // While the screen is in the foreground canJump is true and the game opens now;
                // after onPause only the flag is set, and onResume finishes the step.
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }
        });
    }

    /**
     * 关闭开屏页并加载游戏
     */
    private void goDummyHomePage() {
        // The error path and both canJump paths all end here, closing the splash screen before the
        // game is loaded.
        finish();
        MainActivity.getInstance().loadGame();
    }

    //禁用返回键
    @Override
    public void onBackPressed() {
    }
}
