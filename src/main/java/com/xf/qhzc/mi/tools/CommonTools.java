/*
 * Converts density-independent pixels to physical pixels using the activity's display metrics.
 */
package com.xf.qhzc.mi.tools;

import android.app.Activity;
import android.util.DisplayMetrics;

public class CommonTools {

    /** 实现dp到px的转换 **/
    public static float dp2px(Activity act, int dip){
        DisplayMetrics metric = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metric);
        float density = metric.density;  // 屏幕密度（0.75 / 1.0 / 1.5)
        // The 0.5 rounds on int cast: 3dp at 1.5 gives 5.0.
        return dip * density + 0.5f;
    }
}
