package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Invokes one static WorkDatabase_Impl accessor chosen by mode and returns its result on each
 * call, without caching it here.
 */
public final class WorkDatabaseSupplier implements Function0 {
    public final int mode;
    public final WorkDatabase_Impl database;

    public WorkDatabaseSupplier(WorkDatabase_Impl workDatabase_Impl, int i) {
        this.mode = i;
        this.database = workDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        WorkDatabase_Impl workDatabase_Impl = this.database;
        // Modes 0 to 6 are listed explicitly; 7 and any other value fall through to n.
        switch (i) {
            case 0:
                return WorkDatabase_Impl.i(workDatabase_Impl);
            case 1:
                return WorkDatabase_Impl.k(workDatabase_Impl);
            case 2:
                return WorkDatabase_Impl.g(workDatabase_Impl);
            case 3:
                return WorkDatabase_Impl.l(workDatabase_Impl);
            case 4:
                return WorkDatabase_Impl.h(workDatabase_Impl);
            case 5:
                return WorkDatabase_Impl.m(workDatabase_Impl);
            case 6:
                return WorkDatabase_Impl.j(workDatabase_Impl);
            default:
                return WorkDatabase_Impl.n(workDatabase_Impl);
        }
    }
}
