// Stand-in for transport-runtime's SynchronizationGuard (not on the class path).
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
