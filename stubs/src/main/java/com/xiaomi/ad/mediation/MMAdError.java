package com.xiaomi.ad.mediation;

/**
 * 替身（stand-in）：小米广告聚合SDK的错误信息。该SDK不在任何仓库中，此处只写项目调用的成员。
 */
public class MMAdError {

    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
