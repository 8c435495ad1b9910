// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads), which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The given width in dp and a plain banner height of 50 dp; there is no ad server to ask. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
