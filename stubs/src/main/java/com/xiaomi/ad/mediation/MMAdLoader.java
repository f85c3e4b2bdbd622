package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;

/**
 * 替身（stand-in）：各广告加载器的共同部分，小米广告聚合SDK不在任何仓库中。
 * 加载是异步的：结果总是投递到主线程，不在 load 调用之内回调。
 */
public abstract class MMAdLoader {

    /** 配置缺少必选参数 */
    public static final int ERROR_CONFIG = -200;
    /** 无处展示：没有 Activity、没有容器或广告已销毁 */
    public static final int ERROR_RENDER = -300;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean mCreated;

    /** 加载前必须调用 */
    public void onCreate() {
        mCreated = true;
    }

    public static MMAdError error(int code, String message) {
        MMAdError error = new MMAdError(code);
        error.errorMessage = message;
        return error;
    }

    /** 检查已调用 onCreate 且配置有必选参数，否则返回加载错误；都满足时返回 null */
    public MMAdError check(boolean needActivity, boolean needContainer, MMAdConfig config) {
        if (!mCreated) {
            return error(ERROR_CONFIG, "加载前未调用onCreate");
        }
        if (needActivity && config.getActivity() == null) {
            return error(ERROR_CONFIG, "必选参数缺失：展示广告的Activity");
        }
        if (needContainer && config.getContainer() == null) {
            return error(ERROR_CONFIG, "必选参数缺失：广告容器");
        }
        return null;
    }
}
