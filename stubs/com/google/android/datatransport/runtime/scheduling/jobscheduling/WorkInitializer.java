// Stand-in for transport-runtime's WorkInitializer (not on the class path).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public record WorkInitializer(Iterable<TransportContext> activeContexts, WorkScheduler scheduler) {
    public static void b(WorkInitializer initializer) {
        // The contexts come from a fixed iterable, not from the real initializer's event store.
        for (TransportContext context : initializer.activeContexts()) {
            initializer.scheduler().schedule(context, 1);
        }
    }
}
