package mic.app.gastosdiarios_clasico.ads_next_gen

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowInsets

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize

/**
 * Admob Google
 */
class AdMob(private val ctx: Context) {

    /*
     * Devuelve el tamaño para el banner de AdMob
     */
    fun getBannerSize(layoutViewWidth: Float): AdSize {
        //Determine the screen width (less decorations) to use for the ad width.
        //If the ad hasn't been laid out, default to the full screen width.
        val activity = ctx as Activity

        var displayMetrics: DisplayMetrics?
        var adWidthPixels: Float
        val density: Float

        // On API 30 and above the width comes from the window bounds minus the left and right
        // system bar insets, so bars at the sides are excluded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            adWidthPixels = (windowMetrics.bounds.width() - insets.left - insets.right).toFloat()
            density = activity.resources.displayMetrics.density
            // A positive width means the banner container has been laid out, and that width
            // overrides the window width; 0 keeps the window width.
            if (layoutViewWidth > 0.0f) {
                adWidthPixels = layoutViewWidth
            }
        } else {
            displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            density = displayMetrics.density
            adWidthPixels = if (layoutViewWidth > 0.0f) {
                layoutViewWidth
            } else {
                displayMetrics.widthPixels.toFloat()
            }
        }
        // Converts pixels to dp and truncates: 1080 px at density 2.625 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()
        Log.i("AD_SIZE", "adWidth dp: $adWidth")
        return AdSize.getLargeAnchoredAdaptiveBannerAdSize(ctx, adWidth)
    }
}
