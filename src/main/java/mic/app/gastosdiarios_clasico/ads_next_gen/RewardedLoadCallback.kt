/*
 * Receives the result of a rewarded-ad load that RewardedManager started and writes it back into
 * that manager. On failure it tells the manager's listener there is no reward and clears the
 * stored ad. On success it stores the ad for showRewardedAd and, on the UI thread, changes the
 * button's text and color and enables it.
 */
package mic.app.gastosdiarios_clasico.ads_next_gen

import android.util.Log
import android.widget.TextView

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd

import mic.app.gastosdiarios_clasico.R

import unnamed.ToolkitHelpers

class RewardedLoadCallback(
    private val manager: RewardedManager,
    private val watchAd: TextView,
    private val colorText: Int
) : AdLoadCallback<RewardedAd> {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        ToolkitHelpers.logInfoConcat(
            "onRewardedAdFailedToLoad(): ",
            adError.message,
            ADS
        )
        // The listener hears false here right away, so the caller treats a failed load the same
        // way as a reward that was not earned.
        manager.listener.setFinished(false)
        manager.rewardedAd = null
    }

    override fun onAdLoaded(ad: RewardedAd) {
        Log.i(ADS, "onAdLoaded()")
        manager.rewardedAd = ad
        manager.activity.runOnUiThread { updateRewardButton(watchAd, colorText) }
    }

    companion object {
        private const val ADS = "AD_REWARDED"
        /**
         * Enables the button only once the ad is stored in the manager, so a tap after this finds
         * rewardedAd already set.
         */
        private fun updateRewardButton(watchAd: TextView, accent: Int) {
            // Cambia el texto del botón por uno positivo
            watchAd.setText(R.string.license_promotion_button_2)
            // Cambia el color del texto
            watchAd.setTextColor(accent)
            watchAd.isEnabled = true
        }
    }
}
