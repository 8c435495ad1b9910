package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads and shows the interstitial ad through the ads library (here its stand-in, which never fills:
 * every load fails, so showInterstitial always goes the no-ad way and runs onFailed).
 */
class AdsManager {
    private var interstitial: InterstitialAd? = null

    fun loadInterstitial(activity: Activity) {
        InterstitialAd.load(activity, INTERSTITIAL_UNIT_ID, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitial = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitial = null
                    Log.d(TAG, "interstitial not loaded: ${loadAdError.code} ${loadAdError.message}")
                }
            })
    }

    /**
     * Shows the loaded ad; its dismissal runs onDismissed. With none loaded, onFailed runs at once.
     * reloadAfterShow: load the next ad once a shown one is dismissed.
     * reloadIfNone: when none was loaded, start loading one for the next time.
     */
    fun showInterstitial(
        activity: Activity,
        onDismissed: () -> Unit,
        onShown: () -> Unit,
        onFailed: () -> Unit,
        reloadAfterShow: Boolean,
        reloadIfNone: Boolean
    ) {
        // Read into a local so the callbacks below keep this ad after the field is cleared.
        val ad = interstitial
        if (ad == null) {
            // onFailed runs before any reload starts, so the caller never waits on a load.
            onFailed()
            if (reloadIfNone) loadInterstitial(activity)
            return
        }
        // Cleared before showing, so a loaded ad is shown at most once; a second call before the
        // next load finishes gets onFailed.
        interstitial = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                onShown()
            }

            override fun onAdDismissedFullScreenContent() {
                onDismissed()
                // The next load starts only after dismissal, so the field stays empty while this
                // ad is on screen.
                if (reloadAfterShow) loadInterstitial(activity)
            }
        })
        ad.show(activity)
    }

    companion object {
        private const val TAG = "AdsManager"
        // The stand-in ads library serves nothing for any unit id.
        private const val INTERSTITIAL_UNIT_ID = "interstitial"
        private var instance: AdsManager? = null

        @JvmStatic
        fun getInstance(): AdsManager? {
            // Made on first call and kept, so the result is never null despite the nullable type.
            if (instance == null) instance = AdsManager()
            return instance
        }
    }
}
