// Stand-in for transport-runtime's WorkInitializer (Data Transport, not on the class path): the app calls its R8-only start-up step.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/** At start-up, makes sure every backend with pending events has an upload scheduled. */
public class WorkInitializer {
    private final Iterable<TransportContext> activeContexts;
    private final WorkScheduler scheduler;

    public WorkInitializer(Iterable<TransportContext> activeContexts, WorkScheduler scheduler) {
        this.activeContexts = activeContexts;
        this.scheduler = scheduler;
    }

    public static void b(WorkInitializer initializer) {
        for (TransportContext context : initializer.activeContexts) {
            initializer.scheduler.schedule(context, 1);
        }
    }
}
