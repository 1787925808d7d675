/*
 * Handles the load result for the inline report banner that BannerManager.getItemBanner creates. A
 * failed load is only logged, and the AdView stays in place with no ad. A successful load asks the
 * view to lay itself out again on the Activity's UI thread, so it can be re-measured now that it
 * holds an ad.
 */
package mic.app.gastosdiarios_clasico.ads_next_gen

import android.app.Activity
import android.util.Log

import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

import unnamed.ToolkitHelpers

class ItemBannerLoadCallback(
    private val manager: BannerManager,
    private val view: AdView
) : AdLoadCallback<BannerAd> {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        ToolkitHelpers.logInfoConcat(
            "getItemBanner.onAdFailedToLoad(): ",
            adError.message,
            ADS
        )
    }

    override fun onAdLoaded(ad: BannerAd) {
        Log.i(ADS, "getItemBanner.onAdLoaded()")
        (manager.context as Activity).runOnUiThread { relayoutBanner(view) }
    }

    companion object {
        private const val ADS = "AD_BANNER"
        @JvmStatic fun relayoutBanner(itemBanner: AdView) {
            itemBanner.requestLayout()
        }
    }
}
