// Stand-in for transport-runtime's Uploader (not on the class path).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public record Uploader(WorkScheduler workScheduler) {
    public static Object f(Uploader uploader, TransportContext transportContext, int attemptNumber) {
        uploader.workScheduler().schedule(transportContext, attemptNumber + 1);
        return null;
    }
}
