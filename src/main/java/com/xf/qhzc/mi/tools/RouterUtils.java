/*
 * Starts WebViewActivity with the page address and title as "url" and "title" extras.
 */
package com.xf.qhzc.mi.tools;

import android.content.Context;
import android.content.Intent;

public class RouterUtils {
    /**
     * 跳转到网页加载界面
     * @param source_context:跳转的上下文
     * @param url:跳转加载的地址
     * @param title_center:标题内容
     */
    public static void JumpToWebViewActivity(Context source_context, String url, String title_center) {
        Intent intent = new Intent(source_context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title_center);
        // A non-Activity context needs NEW_TASK to start an activity, so this works from any
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        source_context.startActivity(intent);
    }
}
