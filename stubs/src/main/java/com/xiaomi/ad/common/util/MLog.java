package com.xiaomi.ad.common.util;

import android.util.Log;

/**
 * 替身（stand-in）：小米广告聚合SDK的日志类。该SDK不在任何仓库中，此处只写项目调用的成员。
 */
public class MLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
