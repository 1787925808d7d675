/*
 * A Function0 that defers one of eight WorkDatabase_Impl static helpers, chosen by mode, until
 * invoke runs, passing the database captured at construction and returning that helper's result
 * unchanged.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class WorkDatabaseSupplier implements Function0 {
    public final int mode;
    public final WorkDatabase_Impl database;

    public WorkDatabaseSupplier(WorkDatabase_Impl database, int mode) {
        this.mode = mode;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return WorkDatabase_Impl.i(this.database);
            case 1:
                return WorkDatabase_Impl.k(this.database);
            case 2:
                return WorkDatabase_Impl.g(this.database);
            case 3:
                return WorkDatabase_Impl.l(this.database);
            case 4:
                return WorkDatabase_Impl.h(this.database);
            case 5:
                return WorkDatabase_Impl.m(this.database);
            case 6:
                return WorkDatabase_Impl.j(this.database);
            // Mode 7 and any other value outside 0 to 6, negatives included, call n.
            default:
                return WorkDatabase_Impl.n(this.database);
        }
    }
}
