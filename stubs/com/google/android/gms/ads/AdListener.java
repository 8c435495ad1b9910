// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which no registry here serves.
package com.google.android.gms.ads;

/**
 * Concrete, unlike the library's abstract AdListener, and with fewer callbacks.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }
}
