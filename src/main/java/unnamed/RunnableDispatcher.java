/*
 * A Runnable that either processes one cursor row in one of two activities or reports a profile
 * installer result. The first constructor takes the variant from the caller, 0 for
 * ActivityUpdateTables and 1 for ActivityUpdateWeeks. The second always sets 2, which reaches the
 * default branch. Both uses share the target, argument and index fields, and run() casts them
 * back.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import java.lang.reflect.Field;

import mic.app.gastosdiarios_clasico.activities.ActivityUpdateTables;
import mic.app.gastosdiarios_clasico.activities.ActivityUpdateWeeks;

public final class RunnableDispatcher implements Runnable {

    /**
     * The row index for the activity variants and the result code for the profile writer.
     */
    public final int index;
    public final Object target;
    public final Object argument;
    public final int variant;

    /**
     * Only 0 or 1 make sense here; any other value sends the Activity into the reflective branch,
     * where the DeviceProfileWriter cast fails.
     */
    public RunnableDispatcher(Activity activity, Cursor cursor, int index, int variant) {
        this.variant = variant;
        this.target = activity;
        this.argument = cursor;
        this.index = index;
    }

    public RunnableDispatcher(DeviceProfileWriter deviceProfileWriter, int code, Object data) {
        this.variant = 2;
        this.target = deviceProfileWriter;
        this.index = code;
        this.argument = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ActivityUpdateTables.processRow((ActivityUpdateTables) this.target, (Cursor) this.argument, this.index);
                return;
            case 1:
                ActivityUpdateWeeks.processRow((ActivityUpdateWeeks) this.target, (Cursor) this.argument, this.index);
                return;
            default:
                // DeviceProfileWriter's result task: the code and data go to the diagnostics callback
                // the writer was built with, which it keeps private without a getter.
                try {
                    Field diagnostics = DeviceProfileWriter.class.getDeclaredField("mDiagnostics");
                    // The field is private, so access must be enabled before get.
                    diagnostics.setAccessible(true);
                    ((ProfileInstaller.DiagnosticsCallback) diagnostics.get((DeviceProfileWriter) this.target))
                            .onResultReceived(this.index, this.argument);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
        }
    }
}
