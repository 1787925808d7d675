/*
 * Reads and writes the licence flags and the order id in the shared store opened by Functions.
 * isLicensed only mirrors the license flag, and apk_license is kept apart and does not count
 * toward it.
 */
package mic.app.gastosdiarios_clasico.utils;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.GeneralHelpers;

public class PurchaseManager {
    private final SharedPreferences preferences;

    public PurchaseManager(Context context) {
        this.preferences = new Functions(context).getSharedPreferences();
    }

    public boolean isApkLicense() {
        return this.preferences.getBoolean("apk_license", false);
    }

    public boolean isLicense() {
        return this.preferences.getBoolean("license", false);
    }

    public boolean isLicensed() {
        return isLicense();
    }

    public void setApkLicense(boolean apkLicense) {
        GeneralHelpers.putBooleanPreference(this.preferences, "apk_license", apkLicense);
    }

    public void setLicense(boolean license) {
        GeneralHelpers.putBooleanPreference(this.preferences, "license", license);
    }

    public void setOrderId(String orderId) {
        // apply saves asynchronously, but the new value is readable from the same preferences at
        // once.
        this.preferences.edit().putString("order_id", orderId).apply();
    }
}
