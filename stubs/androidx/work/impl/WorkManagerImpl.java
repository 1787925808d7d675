// Stand-in for work-runtime's WorkManagerImpl (WorkManager, not on the class path): the WorkManager instance and its database.
package androidx.work.impl;

public class WorkManagerImpl {
    private final WorkDatabase workDatabase;

    public WorkManagerImpl(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    public WorkDatabase getWorkDatabase() {
        return this.workDatabase;
    }
}
