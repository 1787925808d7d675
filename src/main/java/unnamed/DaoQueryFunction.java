/*
 * Captures a string or list value and an int so that a one-argument Kotlin function can later run
 * a WorkManager DAO query, or a Room column-resolution step, when it is handed its argument. The
 * kind picks which static helper runs, and invoke returns its result.
 */
package unnamed;

import androidx.room.AmbiguousColumnResolver;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DaoQueryFunction implements Function1 {
    public final int kind;
    public final int index;
    public final Serializable value;

    /**
     * General form: value must be a String for kinds 0 to 3 and an ArrayList for any other kind,
     * matching the casts in invoke.
     */
    public DaoQueryFunction(Serializable value, int index, int kind) {
        this.kind = kind;
        this.value = value;
        this.index = index;
    }

    /**
     * Shortcut for kind 2, the WorkSpecDao_Impl.f query; note the parameter order is index first,
     * unlike the general constructor.
     */
    public DaoQueryFunction(int index, String workSpecId) {
        this.kind = 2;
        this.index = index;
        this.value = workSpecId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // index is passed through unchanged; the helper decides what it indexes.
        switch (this.kind) {
            case 0:
                return SystemIdInfoDao_Impl.a((String) this.value, this.index, (SQLiteConnection) argument);
            case 1:
                return SystemIdInfoDao_Impl.d((String) this.value, this.index, (SQLiteConnection) argument);
            case 2:
                return WorkSpecDao_Impl.f((String) this.value, this.index, (SQLiteConnection) argument);
            case 3:
                return WorkSpecDao_Impl.A((String) this.value, this.index, (SQLiteConnection) argument);
            default:
                // Any kind from 4 upward needs value to be an ArrayList and the invoke argument to
                // be a List rather than a SQLiteConnection.
                return AmbiguousColumnResolver.a((ArrayList) this.value, this.index, (List) argument);
        }
    }
}
