// Stand-in for firebase-common's JavaDataStorage (not on the class path): the app calls its R8-only DataStore callbacks.
package com.google.firebase.datastorage;

import android.content.Context;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import java.util.Collections;

/** A preferences store of the given name. */
public class JavaDataStorage {
    public final String name;

    public JavaDataStorage(String name) {
        this.name = name;
    }

    /** The stored file is corrupt: logs it and starts again from empty preferences. */
    public static Object b(JavaDataStorage storage, CorruptionException e) {
        Log.w("FirebaseDataStorage", "CorruptionException in " + storage.name + " DataStore", e);
        return Collections.emptyMap();
    }

    /** What the store migrates from: the SharedPreferences file of the same name. */
    public static Object a(JavaDataStorage storage, Context context) {
        return Collections.singletonList(context.getSharedPreferences(storage.name, Context.MODE_PRIVATE));
    }
}
