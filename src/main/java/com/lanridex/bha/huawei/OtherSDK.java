/*
 * Holds at most one loaded ad of each full-screen format plus one banner, and reports each
 * full-screen close to the game as a small JSON string through the Unity activity's main handler.
 * Each loaded ad gets a dismissal callback that leads into closed. closed empties that format's
 * slot, sends the close message and starts the next load. A show request with nothing loaded takes
 * the same closed path at once, so the game still gets its close answer. Rewarded closes also
 * carry whether the reward was earned.
 */
package com.lanridex.bha.huawei;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * The game's ads and AppsFlyer; a closed full-screen ad is answered to Unity, then reloaded.
 */
public class OtherSDK {
    private static final String TAG = "OtherSDK";
    private static final String APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Format codes passed to onClose and closed. Only REWARD gets the flagged close message; the
     * other two share the interstitial close command.
     */
    private static final int INTERSTITIAL = 0;
    private static final int REWARD_INTERSTITIAL = 1;
    private static final int REWARD = 2;

    /**
     * Built once and reused for every full-screen load and for the banner.
     */
    private static final AdRequest REQUEST = new AdRequest.Builder().build();
    private static OtherSDK instance;

    private InterstitialAd mInterstitialAd;
    private RewardedInterstitialAd mRewardInterstitialAd;
    private RewardedAd mRewardedAd;
    /**
     * Reset by showReward and set by the reward listener; closed reads it to choose the flag. A
     * show with no ad loaded therefore reports FLAG_FALSE.
     */
    private boolean mRewardEarned;
    /**
     * ShowBannerAD compares this view's context with the caller to decide whether a new banner is
     * needed.
     */
    private AdView mAdView;

    public static OtherSDK getInstance() {
        if (instance == null) {
            instance = new OtherSDK();
        }
        return instance;
    }

    /**
     * Initialization must come before start. No conversion listener is passed.
     */
    public void initAppsFlyer(Application application) {
        Log.e(TAG, "initAppsFlyer");
        AppsFlyerLib.getInstance().init(APPSFLYER_DEV_KEY, null, application);
        AppsFlyerLib.getInstance().start(application);
    }

    /**
     * The activity given here is captured by the close callback and reused for the reload in
     * closed, so every later reload of this format stays bound to it.
     */
    public void LoadInterstitial(Activity activity) {
        InterstitialAd.load(activity, Const.IS_TEST ? Const.PLAT_TEST.INTERSTITIAL_ID : Const.PLAT_AD.INTERSTITIAL_ID,
                REQUEST, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The callback is attached before the ad is stored, so any stored
                        // interstitial routes its close through closed.
                        ad.setFullScreenContentCallback(onClose(activity, INTERSTITIAL));
                        mInterstitialAd = ad;
                    }
                });
    }

    public void LoadRewardInterstitial(Activity activity) {
        RewardedInterstitialAd.load(activity, Const.IS_TEST ? Const.PLAT_TEST.INTERSTITIAL_VEDIO_ID : Const.PLAT_AD.INTERSTITIAL_VEDIO_ID,
                REQUEST, new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        ad.setFullScreenContentCallback(onClose(activity, REWARD_INTERSTITIAL));
                        mRewardInterstitialAd = ad;
                    }
                });
    }

    public void LoadReward(Activity activity) {
        RewardedAd.load(activity, Const.IS_TEST ? Const.PLAT_TEST.VEDIO_ID : Const.PLAT_AD.VEDIO_ID,
                REQUEST, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        ad.setFullScreenContentCallback(onClose(activity, REWARD));
                        mRewardedAd = ad;
                    }
                });
    }

    public void ShowBannerAD(Activity activity) {
        // Returns early only when the existing banner belongs to this same activity; two calls on
        // one activity add a single view. For a different activity a new banner is made and the
        // old reference is dropped.
        if (mAdView != null && mAdView.getContext() == activity) {
            return;
        }
        mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(Const.IS_TEST ? Const.PLAT_TEST.BANNER_ID : Const.PLAT_AD.BANNER_ID);
        // The banner is laid over the existing content, at wrap size, pinned bottom-centre.
        activity.addContentView(mAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mAdView.loadAd(REQUEST);
    }

    public void ShowInterstitial(Activity activity) {
        // With nothing loaded, for example after a failed load, the close path runs straight away.
        // The game gets its close message and a new load starts.
        if (mInterstitialAd == null) {
            closed(activity, INTERSTITIAL);
        } else {
            // The slot is not cleared here; closed clears it after dismissal.
            mInterstitialAd.show(activity);
        }
    }

    public void ShowRewardInterstitial(Activity activity) {
        if (mRewardInterstitialAd == null) {
            closed(activity, REWARD_INTERSTITIAL);
        } else {
            // No reward listener is passed, so this format's close carries no reward flag.
            mRewardInterstitialAd.show(activity, null);
        }
    }

    public void showReward(Activity activity) {
        // Cleared before every attempt so an earlier reward never carries into this close.
        mRewardEarned = false;
        if (mRewardedAd == null) {
            closed(activity, REWARD);
        } else {
            mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    mRewardEarned = true;
                }
            });
        }
    }

    /**
     * Binds the activity and format into the dismissal callback so that closed knows which slot to
     * empty and reload.
     */
    private FullScreenContentCallback onClose(Activity activity, int format) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                closed(activity, format);
            }
        };
    }

    private void closed(Activity activity, int format) {
        // Worked case from the tests: a rewarded close after onUserEarnedReward reaches the game
        // as {"cmd":8,"flag":"1"}.
        if (format == REWARD) {
            // The slot is emptied before the reload because a load callback may store the new ad
            // before this method returns. Clearing it afterwards would erase that ad.
            mRewardedAd = null;
            sendToUnity("{\"" + Const.CMD + "\":" + Const.CMD_CLOSE_VIEDO + ",\"" + Const.FLAG + "\":\""
                    + (mRewardEarned ? Const.FLAG_TRUE : Const.FLAG_FALSE) + "\"}");
            LoadReward(activity);
        } else {
            // Both interstitial kinds send the same close command with no flag, so the game cannot
            // tell them apart from this message.
            sendToUnity("{\"" + Const.CMD + "\":" + Const.CMD_CLOSE_INTERSTITIAL + "}");
            if (format == INTERSTITIAL) {
                mInterstitialAd = null;
                LoadInterstitial(activity);
            } else {
                mRewardInterstitialAd = null;
                LoadRewardInterstitial(activity);
            }
        }
    }

    private static void sendToUnity(String json) {
        // The message is only queued. Delivery happens when mMainHandler processes it, which is
        // why callers must let the main looper run before expecting the answer.
        UnityPlayerActivity.mMainHandler.obtainMessage(777, json).sendToTarget();
    }
}
