package mic.app.gastosdiarios_clasico.utils;

import android.content.Context;
import android.content.SharedPreferences;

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
        this.preferences.edit().putBoolean("apk_license", apkLicense).apply();
    }

    public void setLicense(boolean license) {
        this.preferences.edit().putBoolean("license", license).apply();
    }

    public void setOrderId(String orderId) {
        this.preferences.edit().putString("order_id", orderId).apply();
    }
}
