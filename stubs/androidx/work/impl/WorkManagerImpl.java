// Stand-in for work-runtime's WorkManagerImpl (not on the class path).
package androidx.work.impl;

public record WorkManagerImpl(WorkDatabase workDatabase) {
}
