// Stand-in for transport-runtime's Uploader (Data Transport, not on the class path): the app calls its R8-only retry step.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/** Uploads a backend's pending events. */
public class Uploader {
    private final WorkScheduler workScheduler;

    public Uploader(WorkScheduler workScheduler) {
        this.workScheduler = workScheduler;
    }

    /** The upload failed: schedules the next attempt. */
    public static Object f(Uploader uploader, TransportContext transportContext, int attemptNumber) {
        uploader.workScheduler.schedule(transportContext, attemptNumber + 1);
        return null;
    }
}
