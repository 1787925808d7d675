// Stand-in for firebase-crashlytics' FileStore (Crashlytics, not on the class path): the app calls its R8-only file name filter.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public class FileStore {
    /** A file of dir belongs to key when its name starts with it. */
    public static boolean a(File dir, String key, String name) {
        return name.startsWith(key);
    }
}
