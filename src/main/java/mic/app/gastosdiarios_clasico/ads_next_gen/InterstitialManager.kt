package mic.app.gastosdiarios_clasico.ads_next_gen

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd

import mic.app.gastosdiarios_clasico.R
import mic.app.gastosdiarios_clasico.utils.PurchaseManager

/*
 * InterstitialAd
 * Se debe llamar a requestNewInterstitial() enseguida de showInterstitial()
 * para que siempre esté un anuncio cargado.
 */
class InterstitialManager(private val context: Context) {

    /**
     * Holds at most one loaded ad; it is null until a load succeeds and is reset after a failed
     * load or a show.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * The context must be an Activity, because show needs one.
     */
    private val activity = context as Activity
    private val purchaseManager: PurchaseManager

    companion object {
        private const val ADS = "AD_INTERSTITIAL"
    }

    init {
        purchaseManager = PurchaseManager(context)
    }

    // Solicita un anuncio intersticial
    private fun requestAdMobInterstitial() {
        Log.i(ADS, "requestAdMobInterstitial()")
        val adRequest = AdRequest.Builder(context.getString(R.string.id_admob_interstitial_home))
            .build()
        InterstitialAd.load(
            adRequest, object : AdLoadCallback<InterstitialAd> {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i(
                        ADS,
                        "requestAdMobInterstitial.onAdFailedToLoad(): ${adError.message} (${adError.code})"
                    )
                    // Clearing the field makes showInterstitial log an error instead of showing an
                    // older ad.
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.i(ADS, "requestAdMobInterstitial.onAdLoaded()")
                    interstitialAd = ad
                }
            }
        )
    }

    // Muestra un anuncio intersticial
    private fun showAdMobInterstitial() {
        val ad = interstitialAd
        if (ad != null) {
            Log.i(ADS, "showAdMobInterstitial()")
            // An ad shows only once, so the field is cleared until requestNewInterstitial loads
            // the next one.
            ad.show(activity)
            interstitialAd = null
        } else {
            Log.e(ADS, "interstitialAdMob is null!")
        }
    }

    fun requestNewInterstitial() {
        // Licensed users never load interstitials, and showInterstitial never shows one to them.
        if (!purchaseManager.isLicensed()) {
            requestAdMobInterstitial()
        }
    }

    fun showInterstitial() {
        if (!purchaseManager.isLicensed()) {
            showAdMobInterstitial()
        }
    }
}
