/*
 * Drives the app the way Android and the game would, under Robolectric. It starts MainActivity,
 * builds the splash page from the Intent that MainActivity queued, and advances the main looper
 * until the splash has ended and the ads have loaded. It then requests each ad type and clicks its
 * 关闭 view. Results are read back from the log lines written under the shared tag. MainActivityTest
 * reuses these static helpers, so their step order and looper timing are what those tests depend
 * on.
 */
package com.xf.qhzc.mi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xf.qhzc.mi.ad.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * 示例：扮演 Android 和游戏的角色。启动应用，等开屏结束，依次请求每种广告并点“关闭”，打印回调。
 * 运行：mvn -B -ntp test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Must equal MainActivity's TAG, because lastCallback and the printout filter ShadowLog by it.
     */
    static final String TAG = "游戏回调";

    /** 启动 MainActivity */
    static ActivityController<MainActivity> startApp() {
        // setup runs create, start and resume; MainActivity's onCreate queues the splash Intent,
        // which Robolectric records instead of launching.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** 按 MainActivity 发出的 Intent 建开屏页 */
    static SplashActivity startSplash(ActivityController<MainActivity> main) {
        // getNextStartedActivity removes and returns the queued Intent, so call this once per
        // startApp; the splash is built from that same Intent.
        return Robolectric.buildActivity(SplashActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    /** 开屏结束，游戏和广告都已加载 */
    static ActivityController<MainActivity> startGame() {
        ActivityController<MainActivity> main = startApp();
        startSplash(main);
        // 1000 ms of looper time is enough for the splash to end on its own, as
        // splashEndsAfterTimeoutAndLoadsGame checks; idle(0) then runs what that ending queued,
        // such as the ad load results.
        idle(1000);
        idle(0);
        return main;
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs each task due by then; a
        // value of 0 runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** root 下第一个写着 text 的控件，没有时为 null */
    static View find(View root, String text) {
        // Searches depth-first in child order and checks a view before its children; contentEquals
        // compares any CharSequence, including styled text, by its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 点“关闭” */
    static void close() {
        // Clicks the first match on MainActivity's window; when no such view exists, find returns
        // null and this throws NullPointerException.
        find(MainActivity.getInstance().getWindow().getDecorView(), "关闭").performClick();
    }

    static String lastCallback() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(TAG);
        // ShadowLog keeps the current test's messages in order, so the last entry is the newest
        // callback; the result is null when none has been logged.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void play() {
        MainActivity game = startGame().get();
        game.showBannerAd();
        close();
        game.showInterAd();
        close();
        game.showRewardAd();
        close();
        game.showTemplateAd();
        // The template ad is only requested by showTemplateAd, so the looper must run before its
        // 关闭 view exists.
        idle(0);
        close();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG)) {
            System.out.println(item.msg);
        }
    }
}
