package mic.app.gastosdiarios_clasico.ads_next_gen

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

import mic.app.gastosdiarios_clasico.R
import mic.app.gastosdiarios_clasico.utils.PurchaseManager

import unnamed.ToolkitHelpers

/**
 * Banner de AdMob. Banner normal, del home y el de los informes.
 */
class BannerManager(val context: Context) {

    private var bannerAdView: AdView? = null
    private var layoutBanner: FrameLayout? = null
    private val purchaseManager: PurchaseManager

    init {
        purchaseManager = PurchaseManager(context)
    }

    /*
     * Carga el banner de AdMob
     */
    private fun loadBannerAdMob(unitAdId: String) {
        Log.i(ADS, "loadBannerAdMob()")
        try {
            val amob = AdMob(context)
            // The width is 0 before layout or when the container was not found, which makes
            // getBannerSize fall back to the window width.
            val width = layoutBanner?.width?.toFloat() ?: 0f
            val adSize = amob.getBannerSize(width)
            val adRequest = BannerAdRequest.Builder(unitAdId, adSize).build()

            // bannerAdView is created just before this call in setBannerAdMob; if it is null, no
            // request is sent and neither callback runs.
            bannerAdView?.loadAd(adRequest, object : AdLoadCallback<BannerAd> {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.i(ADS, "onAdFailedToLoad(): ${loadAdError.message} (${loadAdError.code})")
                    // showBanner posts to the UI thread, so these callbacks can change visibility
                    // from any thread.
                    showBanner(false)
                }

                override fun onAdLoaded(bannerAd: BannerAd) {
                    Log.i(ADS, "onAdLoaded()")
                    showBanner(true)
                }
            })
        } catch (e: Exception) {
            // Errors while sizing or building the request are only logged, and the container keeps
            // its current visibility.
            ToolkitHelpers.logInfoConcat(
                "loadBannerAdMob error: ",
                e.message,
                ADS
            )
        }
    }

    /*
     * Obtiene el banner según el tipo de anuncio
     */
    private fun setBannerAdMob(resId: Int) {
        Log.i(ADS, "setBannerAdMob()")

        // Referencia al banner
        layoutBanner = (context as Activity).findViewById(R.id.layoutBanner)
        // Clearing the container keeps repeated setBanner calls from stacking a second AdView in
        // it; the earlier AdView is destroyed first so it releases its ad.
        bannerAdView?.destroy()
        layoutBanner?.removeAllViews()

        Log.i(ADS, "purchaseManager.isLicensed: ${purchaseManager.isLicensed()}")
        // Unlicensed users get a fresh AdView and a request; licensed users get the container
        // hidden and no request.
        if (!purchaseManager.isLicensed()) {
            val unitId = context.getString(resId)
            bannerAdView = AdView(context)
            layoutBanner?.addView(bannerAdView)
            loadBannerAdMob(unitId)
        } else {
            Log.i(ADS, "Banner is hidden!")
            showBanner(false)
        }
    }

    // Muestra u oculta el view del banner
    private fun showBanner(visible: Boolean) {
        (context as Activity).runOnUiThread { setBannerVisible(this, visible) }
    }

    // Muestra el banner para el informe
    fun getItemBanner(): AdView {
        // The report banner uses a fixed 320 dp inline width, independent of the container width.
        val adSize = AdSize
            .getCurrentOrientationInlineAdaptiveBannerAdSize(context, 320)
        val adUnitId = context.getString(R.string.id_admob_banner_reports)
        // The view starts loading before it is returned, and ItemBannerLoadCallback lays it out
        // again once the ad arrives.
        val itemBanner = AdView(context as Activity)
        val adRequest = BannerAdRequest.Builder(adUnitId, adSize).build()
        val callback = ItemBannerLoadCallback(this, itemBanner)

        itemBanner.loadAd(adRequest, callback)
        return itemBanner
    }

    // Comprueba si el plan lo suma y configura la vista para el plan
    fun setBanner(idAdMob: Int) {
        setBannerAdMob(idAdMob)
    }

    fun setDestroy() {
        // Only the main banner is destroyed here; views returned by getItemBanner are not tracked
        // by this class.
        bannerAdView?.destroy()
    }

    fun setPause() {

    }

    // Al reanudar la actividad, se comprueba igual
    // que al abrir por primera vez la app.
    fun setResume() {
        // This hides the banner if a licence was bought while paused; it never makes the banner
        // visible again.
        if (purchaseManager.isLicensed() && layoutBanner != null) {
            Log.i(ADS, "User has plan! Hiding banner.")
            layoutBanner?.visibility = View.GONE
        }
    }

    companion object {
        private const val ADS = "AD_BANNER"
        @JvmStatic fun setBannerVisible(manager: BannerManager, visible: Boolean) {
            manager.layoutBanner?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
