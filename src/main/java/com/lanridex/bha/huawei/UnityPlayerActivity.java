/*
 * Hosts the Unity player view in an activity and links Unity to native code. receiveUnityMessage
 * parses a JSON string and uses its integer "cmd" to pick an action. Ad display goes through
 * OtherSDK on the UI thread, vibration goes through the static mMainHandler, and echoes go back
 * through the static listener. onCreate must run first, since it sets the static mActivity that
 * those paths dereference, and it preloads three ad types. The remaining lifecycle, input and
 * memory callbacks are forwarded to the UnityPlayer.
 */
package com.lanridex.bha.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity {
    private static String TAG = "aaaaaaaaaa";
    /**
     * Set in onCreate. Both mMainHandler and receiveUnityMessage dereference it, so a message
     * arriving before onCreate would throw NullPointerException.
     */
    private static UnityPlayerActivity mActivity;
    /**
     * Chooses the interstitial type for non-"native" CMD_SHOW_INTERSTITIAL requests. It is
     * decremented before the parity test: 99999 is odd, giving the rewarded interstitial, then
     * 99998 is even, giving the plain one, alternating from there.
     */
    public int num = 100000;
    protected UnityPlayer mUnityPlayer;


    /**
     * Static and set only through setListener. Case 777 calls it, so it must be set before a
     * NATIVE_CMD_INIT command arrives.
     */
    public static ExActivityListener listener;
    public Context mContext;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that loads this class,
     * so messages are handled on that thread.
     */
    public static Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Const.NATIVE_CMD_VIBRATE:
                    Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    break;
                // Ends the whole process with exit status 0.
                case 2:
                    //  exit game
                    System.exit(0);
                    mActivity.finish();
                    break;


                // msg.obj holds a JSON string, which is passed to the listener on this handler's
                // thread.
                case 777:

                    Log.e(TAG, "=============" + msg.obj.toString());
                    listener.sendToUnity(msg.obj.toString());

                    break;

                // Codes without a case, such as 5 and 999 posted by receiveUnityMessage, are not
                // acted on.
                default:
                    break;
            }
        }
    };

    /**
     * Writes the static field, so each call replaces the listener for every instance.
     */
    public void setListener(ExActivityListener func) {
        Log.e("Unity", "==============setListener(1)!------------");
        listener = func;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mActivity = this;

        // The "unity" extra is rewritten before the UnityPlayer is created, so the player reads
        // the updated arguments.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();


        // Preloads the interstitial, rewarded interstitial and rewarded ads so later show calls
        // have something to display.
        OtherSDK.getInstance().LoadInterstitial(mActivity);
        OtherSDK.getInstance().LoadRewardInterstitial(mActivity);
        OtherSDK.getInstance().LoadReward(mActivity);


    }

    /**
     * Example: {"cmd":1} gains "native":1 and reaches the listener through message 777. Malformed
     * JSON, a missing "cmd", or a missing "name" for code 7 throws JSONException, which is caught,
     * so nothing happens. Unmatched codes also do nothing. Ad calls are wrapped in runOnUiThread
     * so they run on the main thread whichever thread calls this method.
     */
    public void receiveUnityMessage(String msg) {

        try {
            Log.e(TAG, "===================sendToNative " + msg);
            JSONObject jsonObject = new JSONObject(msg);
            int cmd = jsonObject.getInt(Const.CMD);//具体执行的操作
            Log.e(TAG, "======================= " + cmd);
            switch (cmd) {
                case Const.NATIVE_CMD_INIT:


                    // put overwrites any "native" value Unity already sent.
                    jsonObject.put(Const.KEY_IS_NATIVE, 1); // 设置为native端
                    mMainHandler.obtainMessage(777, jsonObject.toString()).sendToTarget();

                    break;

                case Const.NATIVE_CMD_INIT_AD://广告相关操作

                    Log.e(TAG, "=======================Constants.NATIVE_CMD_INIT_AD: ");
                    //发送标志，sdk初始化完成
                    Message message =new Message();
                    message.what = 999;

                    Map<String,String> dic = new HashMap<>();
                    message.obj = dic;
                    mMainHandler.sendMessage(message);
                    //广告显示
                    int secDelay = 3000;
                    // new Handler() needs a Looper on the calling thread. Without one it throws a
                    // RuntimeException, which the JSONException catch does not handle.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        public void run(){
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    OtherSDK.getInstance().ShowBannerAD(UnityPlayerActivity.this);

                                }
                            });

                        }
                    },secDelay);


                    break;

                case Const.NATIVE_CMD_VIBRATE:
                    mMainHandler.sendEmptyMessage(Const.NATIVE_CMD_VIBRATE);
                    break;

                case Const.NATIVE_CMD_SHOW_MORE:
                    mMainHandler.sendEmptyMessage(Const.NATIVE_CMD_SHOW_MORE);
                    break;

                case Const.CMD_SHOW_VIEDO: //视频

                    Log.e(TAG, "11111111111111这里是视频呀");

                    //显示广告
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Log.e(TAG, "run: " );

                            OtherSDK.getInstance().showReward(UnityPlayerActivity.this);
                        }
                    });

                    break;


                case Const.CMD_SHOW_INTERSTITIAL: //插屏广告 或者 插屏的奖励广告
                    Log.e(TAG, "这里是插屏呀");

                    // getString throws JSONException when "name" is absent. The catch below then
                    // ends the call without showing anything.
                    String name = jsonObject.getString("name");
                    Log.e(TAG, "name========: "+ name);

                    // "native" always shows the plain interstitial and returns early, leaving num
                    // unchanged.
                    if(name.equals("native")){

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OtherSDK.getInstance().ShowInterstitial(UnityPlayerActivity.this);

                            }
                        });

                        return;
                    }

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            // num is read and changed only inside UI-thread runnables.
                            num --;

                            if(num %2 ==0){
                                OtherSDK.getInstance().ShowInterstitial(UnityPlayerActivity.this);
                            }else{
                                OtherSDK.getInstance().ShowRewardInterstitial(UnityPlayerActivity.this);
                            }

                        }
                    });

                    break;

                case Const.CMD_SHOW_BANNER: //显示banner

                    Log.e(TAG, "这里是banner呀");

                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            OtherSDK.getInstance().ShowBannerAD(UnityPlayerActivity.this);
                        }
                    });

                    break;

            }
        } catch (JSONException e) {
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Later getIntent calls see the newest intent, but the "unity" arguments are not processed
        // again.
        setIntent(intent);
    }

    @Override protected void onDestroy() {
        // The player is destroyed before the activity finishes tearing down.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override protected void onStart() {
        super.onStart();
        mUnityPlayer.start();
    }

    @Override protected void onStop() {
        super.onStop();
        mUnityPlayer.stop();
    }

    @Override public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is treated as low memory; other trim levels are just
        // passed to super.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go straight to Unity. Other key events take the normal dispatch
        // path, which reaches the onKeyUp and onKeyDown overrides below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * injectEvent's result is reported as whether the event was handled.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

    /**
     * Returns its input unchanged, null included. Subclasses can override it to alter the Unity
     * command line.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }
}
