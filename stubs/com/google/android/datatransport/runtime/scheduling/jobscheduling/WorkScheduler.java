// Stand-in for transport-runtime's WorkScheduler (Data Transport, not on the class path): schedules an upload attempt.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
