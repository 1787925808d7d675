// Stand-in for firebase-common's JavaDataStorage (not on the class path).
package com.google.firebase.datastorage;

import android.content.Context;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import java.util.Collections;

public record JavaDataStorage(String name) {
    public static Object b(JavaDataStorage storage, CorruptionException e) {
        Log.w("FirebaseDataStorage", "CorruptionException in " + storage.name() + " DataStore", e);
        return Collections.emptyMap();
    }

    public static Object a(JavaDataStorage storage, Context context) {
        return Collections.singletonList(context.getSharedPreferences(storage.name(), Context.MODE_PRIVATE));
    }
}
