// Stand-in for Google Mobile Ads. Every load fills.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }
}
