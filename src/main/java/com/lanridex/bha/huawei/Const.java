/*
 * Shared constants: integer command codes read from the JSON "cmd" field in
 * UnityPlayerActivity.receiveUnityMessage, JSON and key strings, a test switch, and two sets of ad
 * unit identifiers.
 */
package com.lanridex.bha.huawei;

public class Const {

    /**
     * For code 1, receiveUnityMessage sets "native" to 1 in the received JSON and passes it back
     * to Unity through the listener.
     */
    public static final int NATIVE_CMD_INIT = 1;
    /**
     * For code 2, receiveUnityMessage posts message 999 to mMainHandler and shows the banner after
     * 3000 ms.
     */
    public static final int NATIVE_CMD_INIT_AD = 2;
    public static final int NATIVE_CMD_HIDE_COVER = 3;
    /**
     * Used both as a command code and as the mMainHandler message code that triggers a 100 ms
     * vibration.
     */
    public static final int NATIVE_CMD_VIBRATE = 4;
    /**
     * Forwarded as-is to mMainHandler as an empty message with this code.
     */
    public static final int NATIVE_CMD_SHOW_MORE = 5;

    /**
     * Codes 6, 7 and 10 are the ones matched in receiveUnityMessage.
     */
    public static final int CMD_SHOW_VIEDO = 6;
    public static final int CMD_SHOW_INTERSTITIAL_VEDIO = 88;
    public static final int CMD_SHOW_INTERSTITIAL = 7;
    public static final int CMD_CLOSE_VIEDO = 8;
    public static final int CMD_CLOSE_INTERSTITIAL = 9;
    public static final int CMD_SHOW_BANNER = 10;
    public static final int CMD_HIDE_BANNER = 11;



    public static final String FLAG = "flag";
    public static final String FLAG_TRUE = "1";
    public static final String FLAG_FALSE = "0";
    public static final String LAST_LOGIN_TIME = "last_login_time";
    public static final String GAME_TIME = "game_time";
    public static final String EXIT = "exit";
    public static final String CMD = "cmd";
    public static final String KEY_IS_NATIVE = "native";



    /**
     * Boxed Boolean, so compare it with booleanValue() or equals rather than ==.
     */
    public static final Boolean IS_TEST = false;

    //测试ID
    public class PLAT_TEST {
        public static final String APP_ID = "YOUR_TEST_APP_ID";//app应用交换ID
        public static final String BANNER_ID ="ca-app-pub-3940256099942544/6300978111";
        public static final String SPLASH_ID = "ca-app-pub-3940256099942544/3419835294";
        public static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
        public static final String INTERSTITIAL_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";
        public static final String VEDIO_ID = "ca-app-pub-3940256099942544/5224354917";
        public static final String INTERSTITIAL_VEDIO_ID = "YOUR_TEST_INTERSTITIAL_VIDEO_ID";
    }

    //正式ID
    public class PLAT_AD {
        public static final String APP_ID = "YOUR_APP_ID";//app应用交换ID
        public static final String BANNER_ID = "YOUR_BANNER_ID";
        public static final String SPLASH_ID = "YOUR_SPLASH_ID";
        public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";
        public static final String INTERSTITIAL_NATIVE_ID = "YOUR_INTERSTITIAL_NATIVE_ID";
        public static final String VEDIO_ID = "YOUR_VIDEO_ID";
        public static final String INTERSTITIAL_VEDIO_ID = "YOUR_INTERSTITIAL_ID";

    }

}
