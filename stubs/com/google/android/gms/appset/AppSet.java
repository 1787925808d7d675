// Stand-in for play-services-appset's AppSet (service not rebuilt): the id is a random UUID kept in the app's preferences.
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class AppSet {
    public static AppSetIdClient getClient(Context context) {
        return () -> {
            SharedPreferences prefs = context.getSharedPreferences("app_set_id", Context.MODE_PRIVATE);
            if (!prefs.contains("id")) {
                prefs.edit().putString("id", UUID.randomUUID().toString()).apply();
            }
            return Tasks.forResult(new AppSetIdInfo(prefs.getString("id", null)));
        };
    }
}
