package mic.app.gastosdiarios_clasico.ads_next_gen

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.TextView

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd

/*
 * Anuncios con recompensa
 */
class RewardedManager(
    private val context: Context,
    internal val listener: OnFinishedListener
) {

    /**
     * The context must be an Activity; both show and runOnUiThread use it.
     */
    internal val activity = context as Activity
    /**
     * RewardedLoadCallback writes this field, which is why it is internal.
     */
    internal var rewardedAd: RewardedAd? = null

    companion object {
        private const val ADS = "AD_REWARDED"
        /**
         * The reward amount and type are ignored; any earned reward reports true to the listener
         * on the UI thread.
         */
        private fun onRewardEarned(manager: RewardedManager, reward: RewardItem) {
            Log.i(ADS, "*** REWARDED ***")
            // Call UI changes in the UIThread
            manager.activity
                .runOnUiThread { notifyRewardFinished(manager) }
        }

        @JvmStatic fun notifyRewardFinished(manager: RewardedManager) {
            // Call the method in the right UI caller.
            manager.listener.setFinished(true)
        }
    }

    /**
     *
     * Interfaz para devolver el return del método que carga
     * los anuncios y que la llamada del método sea ASÍNCRONO
     */
    interface OnFinishedListener {
        /**
         * Receives true when a reward is earned and false when loading fails.
         */
        fun setFinished(rewarded: Boolean)
    }

    /*
     * Solicita y muestra los anuncios recompensados
     */
    private fun requestRewardedAdMob(id: Int, watchAd: TextView, accent: Int) {
        Log.i(ADS, "requestRewardedAdMob()")
        val unitId = context.getString(id)
        val adRequest = AdRequest.Builder(unitId).build()
        val loadCallback = RewardedLoadCallback(this, watchAd, accent)
        // RewardedLoadCallback stores the ad and enables the button when loading succeeds.
        RewardedAd.load(adRequest, loadCallback)
    }

    private fun showRewardedAdMob() {
        Log.i(ADS, "showRewardedAdMob()")
        val ad = rewardedAd
        if (ad != null) {
            // With no loaded ad, this only logs, and the listener is not called.
            ad.show(activity) { onRewardEarned(this, it) }
            // An ad shows only once; a new request loads the next one.
            rewardedAd = null
        } else {
            Log.i(ADS, "The rewarded is null")
        }
    }

    /*
     * Solicita el anuncio con recompensa
     */
    fun requestRewardedAd(id: Int, watchAd: TextView, accent: Int) {
        requestRewardedAdMob(id, watchAd, accent)
    }

    /*
     * Muestra el anuncio con recompensa
     */
    fun showRewardedAd() {
        showRewardedAdMob()
    }
}
