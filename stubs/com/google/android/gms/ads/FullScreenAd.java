// Stand-in for Google Mobile Ads. Showing logs, grants any reward and closes the ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private static final String TAG = "Ads";
    private final String format;
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
        Log.d(TAG, "loaded " + format + " " + adUnitId);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Rewards and dismisses at once; the real SDK waits for the user to watch and close the ad.
     */
    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.d(TAG, "show " + format + " " + adUnitId + " over " + activity);
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem() {});
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
