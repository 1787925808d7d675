package unnamed;

import android.app.Activity;
import android.database.Cursor;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import java.lang.reflect.Field;

import mic.app.gastosdiarios_clasico.activities.ActivityUpdateTables;
import mic.app.gastosdiarios_clasico.activities.ActivityUpdateWeeks;

/**
 * Runnable with three targets. Variants 0 and 1 come from the caller, and variant 2 is fixed by
 * the second constructor.
 */
public final class RunnableDispatcher implements Runnable {

    public final int index;
    public final Object target;
    public final Object argument;
    public final int variant;

    /**
     * Parameter order is row index then variant. Both are ints, so swapping them compiles
     * silently.
     */
    public RunnableDispatcher(Activity activity, Cursor cursor, int i, int i2) {
        this.variant = i2;
        this.target = activity;
        // The Cursor reference is stored as given, so it must stay open until run executes.
        this.argument = cursor;
        this.index = i;
    }

    public RunnableDispatcher(DeviceProfileWriter deviceProfileWriter, int i, Object obj) {
        this.variant = 2;
        this.target = deviceProfileWriter;
        this.index = i;
        this.argument = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        Object obj = this.argument;
        int i2 = this.index;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ActivityUpdateTables.processRow((ActivityUpdateTables) obj2, (Cursor) obj, i2);
                return;
            case 1:
                ActivityUpdateWeeks.processRow((ActivityUpdateWeeks) obj2, (Cursor) obj, i2);
                return;
            default:
                // DeviceProfileWriter's result task: the code and data go to the diagnostics callback
                // the writer was built with, which it keeps private without a getter.
                try {
                    Field diagnostics = DeviceProfileWriter.class.getDeclaredField("mDiagnostics");
                    diagnostics.setAccessible(true);
                    ((ProfileInstaller.DiagnosticsCallback) diagnostics.get((DeviceProfileWriter) obj2))
                            .onResultReceived(i2, obj);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
        }
    }
}
