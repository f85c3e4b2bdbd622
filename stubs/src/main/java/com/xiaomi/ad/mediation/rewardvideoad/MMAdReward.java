package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * 替身（stand-in）：小米广告聚合SDK的激励内容，取自配置的 rewardCount 和 rewardName。该SDK不在任何仓库中。
 */
public class MMAdReward {

    public final int count;
    public final String name;

    MMAdReward(int count, String name) {
        this.count = count;
        this.name = name;
    }
}
