// Stand-in for firebase-crashlytics' FileStore (not on the class path).
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public class FileStore {
    public static boolean a(File dir, String key, String name) {
        return name.startsWith(key);
    }
}
