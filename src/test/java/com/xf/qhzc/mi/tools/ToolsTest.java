/*
 * Checks the tools package's screens and helpers under Robolectric: the protocol page's title and
 * back button, the Intent built by the WebView launcher and the page made from it, and the
 * dp-to-px conversion at a fixed screen density.
 */
package com.xf.qhzc.mi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.xf.qhzc.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void protocolShowsTitleAndBackCloses() {
        // Built with no Intent, so the title it shows comes from ProtocolActivity itself.
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        assertEquals("游戏用户协议", ((TextView) page.findViewById(R.id.title_tv_title_center)).getText().toString());
        page.findViewById(R.id.title_fl_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void jumpToWebViewActivityLoadsUrlUnderTitle() {
        Application app = RuntimeEnvironment.getApplication();
        // Called with the Application rather than an Activity; starting an Activity from such a
        // context needs FLAG_ACTIVITY_NEW_TASK, which is checked below.
        RouterUtils.JumpToWebViewActivity(app, "https://example.com/", "网页");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Masking checks only that bit, so other flags on the Intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Built from the captured Intent so the page reads the same url and title extras.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("网页", ((TextView) page.findViewById(R.id.title_tv_title_center)).getText().toString());
        // ShadowWebView records the last URL passed to loadUrl instead of fetching it.
        assertEquals("https://example.com/", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.title_fl_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dp2pxUsesScreenDensity() {
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        // hdpi means a density of 1.5, so 3 dp is 4.5 px; expecting 5.0 shows that dp2px rounds
        // the half up.
        assertEquals(5.0f, CommonTools.dp2px(activity, 3), 0f);
    }
}
