// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads), which no
// registry here serves.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
