package helpers;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The cut-out editor's shared state: the picked photo, the cut handed on, the save mode and the
 * banner ad settings.
 */
public class AppHelper {
    /**
     * This is the ad unit ID the banner requests.
     */
    public static String bannerAdUnitId = "easy-cut-banner";

    /**
     * These statics outlive the activities. A bitmap stays referenced until it is replaced or set
     * to null.
     */
    private static Bitmap selectedBitmap;
    private static Bitmap cutBitmap;
    private static boolean saveMode;
    // Nothing in this app opens the cut-out editor from the neon editor, nor sets the masks.
    private static boolean fromEditor;
    private static Bitmap foregroundMask;
    private static Bitmap backgroundMask;

    /**
     * This returns null until setSelectedBitmap has been called.
     */
    public static Bitmap getSelectedBitmap() {
        return selectedBitmap;
    }

    public static void setSelectedBitmap(Bitmap bitmap) {
        selectedBitmap = bitmap;
    }

    /**
     * This returns null until setCutBitmap has been called.
     */
    public static Bitmap getCutBitmap() {
        return cutBitmap;
    }

    public static void setCutBitmap(Bitmap bitmap) {
        cutBitmap = bitmap;
    }

    public static boolean isSaveMode() {
        return saveMode;
    }

    public static void setSaveMode(boolean save) {
        saveMode = save;
    }

    public static boolean isFromEditor() {
        return fromEditor;
    }

    public static Bitmap getForegroundMask() {
        return foregroundMask;
    }

    public static Bitmap getBackgroundMask() {
        return backgroundMask;
    }

    // No billing in this app: every user is a user who has not paid, so ads show.
    public static boolean shouldShowAds(Context context) {
        return true;
    }
}
