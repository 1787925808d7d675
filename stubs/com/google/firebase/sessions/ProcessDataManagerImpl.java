// Stand-in for firebase-sessions' ProcessDataManagerImpl (not on the class path): the app calls its R8-only lazy initializers.
package com.google.firebase.sessions;

import android.app.Application;

import java.util.UUID;

/** Data about this app process, for session tracking. */
public class ProcessDataManagerImpl {
    /** This process's name. */
    public static Object a(ProcessDataManagerImpl manager) {
        return Application.getProcessName();
    }

    /** A new id for this process. */
    public static Object b(ProcessDataManagerImpl manager) {
        return UUID.randomUUID().toString();
    }
}
