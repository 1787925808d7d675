// Stand-in for firebase-sessions' ProcessDataManagerImpl (not on the class path).
package com.google.firebase.sessions;

import android.app.Application;

import java.util.UUID;

public class ProcessDataManagerImpl {
    public static Object a(ProcessDataManagerImpl manager) {
        return Application.getProcessName();
    }

    public static Object b(ProcessDataManagerImpl manager) {
        return UUID.randomUUID().toString();
    }
}
