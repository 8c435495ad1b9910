// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads), which no registry here serves.
// The stand-ins give only code 3, "No fill.": no ad server exists, so there is never an ad to fill.
package com.google.android.gms.ads;

/**
 * Unlike the library's, not an AdError subclass.
 */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** No underlying error. */
    public LoadAdError getCause() {
        return null;
    }
}
