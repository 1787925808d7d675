package unnamed;

import android.content.SharedPreferences;

/**
 * Preference writer Theme.setNewTheme uses to save the theme key.
 */
public final class ph {
    public static void y(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
