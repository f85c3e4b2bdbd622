/*
 * Checks MainActivity's splash handoff and each ad's round trip under Robolectric. It reuses
 * GameExample's helpers to start the app, move the main looper and read the newest callback. Some
 * tests take view models from a fresh ViewModelProvider, which never get setActivity, to reach the
 * error paths. Timing matters throughout: ad request results appear only after the looper is
 * idled, so an assertion placed before an idle call checks a different state than one placed after
 * it.
 */
package com.xf.qhzc.mi;

import static com.xf.qhzc.mi.GameExample.close;
import static com.xf.qhzc.mi.GameExample.find;
import static com.xf.qhzc.mi.GameExample.idle;
import static com.xf.qhzc.mi.GameExample.lastCallback;
import static com.xf.qhzc.mi.GameExample.startApp;
import static com.xf.qhzc.mi.GameExample.startGame;
import static com.xf.qhzc.mi.GameExample.startSplash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.xf.qhzc.mi.ad.FullScreenInterstitialViewModel;
import com.xf.qhzc.mi.ad.RewardVideoAdViewModel;
import com.xf.qhzc.mi.ad.SplashActivity;
import com.xf.qhzc.mi.ad.TemplateAdViewModel;
import com.xiaomi.ad.mediation.MMAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** 游戏已加载：MainActivity 的窗口上有 300 px 高的 banner 容器 */
    private static boolean gameLoaded() {
        // Looks only at the decor view's direct children, so a banner container nested deeper is
        // not counted.
        ViewGroup decor = (ViewGroup) MainActivity.getInstance().getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof RelativeLayout && decor.getChildAt(i).getLayoutParams().height == 300) {
                return true;
            }
        }
        return false;
    }

    /** 开屏展示后点“跳过” */
    private static SplashActivity skipSplash() {
        SplashActivity splash = startSplash(startApp());
        // Runs the queued tasks so the splash can show its 跳过 view before the search.
        idle(0);
        find(splash.findViewById(R.id.splash_container), "跳过").performClick();
        return splash;
    }

    private static ViewModelProvider provider() {
        // A new store on each call gives view models unrelated to MainActivity's, with no
        // setActivity call, which the error tests rely on.
        return new ViewModelProvider(new ViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void splashEndsAfterTimeoutAndLoadsGame() {
        SplashActivity splash = startSplash(startApp());
        // No looper time has passed yet, so the splash is still open and the banner container is
        // not on the window.
        assertFalse(splash.isFinishing());
        assertFalse(gameLoaded());
        // After 1000 ms the splash has finished by itself and the banner container is on
        // MainActivity's window.
        idle(1000);
        assertTrue(splash.isFinishing());
        assertTrue(gameLoaded());
    }

    @Test
    public void splashSkippedLoadsGame() {
        // Skipping ends the splash and loads the game without any idle call.
        assertTrue(skipSplash().isFinishing());
        assertTrue(gameLoaded());
    }

    @Test
    public void bannerShownThenClosed() {
        startGame().get().showBannerAd();
        close();
        assertEquals("banner广告回调===1", lastCallback());
    }

    @Test
    public void interstitialShownThenClosed() {
        startGame().get().showInterAd();
        close();
        assertEquals("插屏广告回调===1", lastCallback());
    }

    @Test
    public void rewardVideoWatched() {
        startGame().get().showRewardAd();
        // The reward result is logged during the show itself, before any close, so it is asserted
        // first.
        assertEquals("激励视频回调===1", lastCallback());
        close();
    }

    @Test
    public void templateAdShownThenClosed() {
        MainActivity game = startGame().get();
        // 取错误信息不是失败回调
        provider().get(TemplateAdViewModel.class).getAdError();
        assertNull(lastCallback());
        game.showTemplateAd();
        idle(0);
        close();
        assertEquals("模板广告回调===1", lastCallback());
    }

    @Test
    public void adsAskedForBeforeLoadedFail() {
        // 跳过开屏即加载游戏，广告还在异步加载中
        skipSplash();
        // Nothing has been idled since the skip, so every request below finds no loaded ad: banner
        // and interstitial report 0, and reward reports 2.
        MainActivity game = MainActivity.getInstance();
        game.showBannerAd();
        assertEquals("banner广告回调===0", lastCallback());
        game.showInterAd();
        assertEquals("插屏广告回调===0", lastCallback());
        game.showRewardAd();
        assertEquals("激励视频回调===2", lastCallback());
        // MainActivity loads the template only when asked, so a fresh model's playAd gives the
        // no-ad result instead.
        provider().get(TemplateAdViewModel.class).playAd();
        assertEquals("模板广告回调===0", lastCallback());
    }

    @Test
    public void loadErrorsReachGetAdError() {
        // 未 setActivity：缺少必选的展示 Activity
        RewardVideoAdViewModel reward = provider().get(RewardVideoAdViewModel.class);
        // Neither model got setActivity; idle(0) delivers both load results, each ERROR_CONFIG,
        // and the reward model's ad stays null.
        reward.requestAd(false);
        FullScreenInterstitialViewModel inter = provider().get(FullScreenInterstitialViewModel.class);
        inter.requestAd();
        idle(0);
        assertEquals(MMAdLoader.ERROR_CONFIG, reward.getAdError().getValue().errorCode);
        assertNull(reward.getAd().getValue());
        assertEquals(MMAdLoader.ERROR_CONFIG, inter.getAdError().getValue().errorCode);
    }

    @Test
    public void destroyReleasesAds() {
        ActivityController<MainActivity> main = startGame();
        MainActivity game = main.get();
        // Shows the template, banner and reward ads so that destroy has visible ads to remove; the
        // check after it finds no view reading 广告 left on the window.
        game.showTemplateAd();
        idle(0);
        game.showBannerAd();
        game.showRewardAd();
        // destroy runs MainActivity.onDestroy, which destroys the banner and clears the view
        // models.
        main.destroy();
        assertNull(find(game.getWindow().getDecorView(), "广告"));
        // 广告已销毁：banner 没有广告回调0，激励视频出错回调2
        game.showBannerAd();
        assertEquals("banner广告回调===0", lastCallback());
        game.showRewardAd();
        assertEquals("激励视频回调===2", lastCallback());
    }
}
