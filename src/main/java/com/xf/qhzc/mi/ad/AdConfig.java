/*
 * Holds the application id and the ad position ids as constants; the ad classes pass the position
 * ids to the SDK when they create their ad loaders.
 */
package com.xf.qhzc.mi.ad;

public class AdConfig {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    public static final String NATIVE_POS_ID = "YOUR_NATIVE_POS_ID";
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";


}
