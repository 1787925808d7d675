/*
 * Folds twenty-nine click handlers from across the app into one listener class. Each instance
 * stores a receiver, one extra value and an index. onClick casts both stored values to the types
 * the indexed case expects, then calls that static handler with the clicked view. Nothing ties the
 * constructor's arguments to the index, so callers must pass the pair the chosen case casts to, or
 * the click ends in ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.timepicker.MaterialTimePicker;

import mic.app.gastosdiarios_clasico.activities.ActivityAppCorrupted;
import mic.app.gastosdiarios_clasico.activities.ActivityEditRecords;
import mic.app.gastosdiarios_clasico.activities.ActivityMain;
import mic.app.gastosdiarios_clasico.activities.ActivityPassword;
import mic.app.gastosdiarios_clasico.dialogs.DialogBackups;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalendar;
import mic.app.gastosdiarios_clasico.dialogs.DialogShare;
import mic.app.gastosdiarios_clasico.dropbox.DropboxV7;
import mic.app.gastosdiarios_clasico.files.CapturePhotos;
import mic.app.gastosdiarios_clasico.fragments.FragmentAddRecord;
import mic.app.gastosdiarios_clasico.fragments.FragmentAgenda;
import mic.app.gastosdiarios_clasico.fragments.FragmentBudgets;
import mic.app.gastosdiarios_clasico.fragments.FragmentDevelopment;
import mic.app.gastosdiarios_clasico.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios_clasico.fragments.FragmentIntro01;
import mic.app.gastosdiarios_clasico.fragments.FragmentIntro03;
import mic.app.gastosdiarios_clasico.fragments.FragmentReportByCategory;
import mic.app.gastosdiarios_clasico.fragments.FragmentReportByDate;
import mic.app.gastosdiarios_clasico.fragments.FragmentSettings;
import mic.app.gastosdiarios_clasico.google.DriveV3;
import mic.app.gastosdiarios_clasico.models.ModelCell;
import mic.app.gastosdiarios_clasico.server.backups.ServerBackupsS3;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.MenuRecords;

// Click listener with two captured values: onClick(View v) forwards both and the view to a
// static handler selected by index.
public final class ViewClickListener implements View.OnClickListener {
    public final Object target; // first captured value (usually the receiver)
    public final Object arg;    // second captured value (TextView, Button, Dialog, ...)
    public final int index;  // selects target class + handler

    /**
     * The index comes first here, then the two values, unlike the other listeners in this package,
     * where it comes last. Swapped values are not caught until onClick casts them.
     */
    public ViewClickListener(int index, Object target, Object arg) {
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        // Each case reads target and arg once and returns right after its handler; no case falls
        // through.
        switch (this.index) {
            case 0: ActivityAppCorrupted.onButtonClick((ActivityAppCorrupted) this.target, (Functions) this.arg, v); return;
            case 1: ActivityEditRecords.onConfirmClick((ActivityEditRecords) this.target, (Dialog) this.arg, v); return;
            case 2: ActivityMain.onButtonClick((ActivityMain) this.target, (Button) this.arg, v); return;
            case 3: ActivityPassword.onEnterClick((ActivityPassword) this.target, (EditText) this.arg, v); return;
            case 4: ActivityPassword.onRetryClick((ActivityPassword) this.target, (Dialog) this.arg, v); return;
            case 5: CapturePhotos.onCloseClick((CapturePhotos) this.target, (Dialog) this.arg, v); return;
            case 6: DialogBackups.onDialogClick((DialogBackups) this.target, (Dialog) this.arg, v); return;
            case 7: DialogCalendar.onTextViewClick((DialogCalendar) this.target, (TextView) this.arg, v); return;
            case 8: DialogShare.onDialogButtonClick((DialogShare) this.target, (Dialog) this.arg, v); return;
            case 9: DriveV3.onDialogClick((DriveV3) this.target, (Dialog) this.arg, v); return;
            // The order is reversed here: target holds the Dialog and arg the DropboxV7, so index
            // 10 must be built with them that way round.
            case 10: DropboxV7.onDialogClick((Dialog) this.target, (DropboxV7) this.arg, v); return;
            case 11: FragmentAddRecord.onConfirmClick((FragmentAddRecord) this.target, (Dialog) this.arg, v); return;
            // arg is a String here. With Functions at index 0 and ModelCell at index 14, these are
            // the cases where arg is neither a view, a Dialog nor a Cursor.
            case 12: FragmentAgenda.onMonthClick((FragmentAgenda) this.target, (String) this.arg, v); return;
            case 13: FragmentAgenda.onCloseClick((FragmentAgenda) this.target, (Dialog) this.arg, v); return;
            case 14: FragmentAgenda.onCellClick((FragmentAgenda) this.target, (ModelCell) this.arg, v); return;
            case 15: FragmentBudgets.onSaveClick((FragmentBudgets) this.target, (Dialog) this.arg, v); return;
            case 16: FragmentDevelopment.onSendClick((FragmentDevelopment) this.target, (EditText) this.arg, v); return;
            // target is a Cursor here, not a fragment, and onAddNowClick takes it in the first
            // position.
            case 17: FragmentFrequentRecords.onAddNowClick((Cursor) this.target, (Dialog) this.arg, v); return;
            case 18: FragmentFrequentRecords.onOrderClick((FragmentFrequentRecords) this.target, (ImageView) this.arg, v); return;
            case 19: FragmentIntro01.onAddAccountClick((FragmentIntro01) this.target, (Dialog) this.arg, v); return;
            case 20: FragmentIntro03.onThemeClick((FragmentIntro03) this.target, (ImageView) this.arg, v); return;
            case 21: FragmentReportByCategory.onCloseClick((FragmentReportByCategory) this.target, (Dialog) this.arg, v); return;
            case 22: FragmentReportByCategory.onShareClick((FragmentReportByCategory) this.target, (Cursor) this.arg, v); return;
            case 23: FragmentReportByDate.onShareClick((FragmentReportByDate) this.target, (Cursor) this.arg, v); return;
            case 24: FragmentReportByDate.onCloseClick((FragmentReportByDate) this.target, (Dialog) this.arg, v); return;
            case 25: FragmentSettings.onTimeClick((FragmentSettings) this.target, (EditText) this.arg, v); return;
            // The only case that calls into a library class rather than an app class; the
            // ViewGroup goes to MaterialTimePicker.D.
            case 26: MaterialTimePicker.D((MaterialTimePicker) this.target, (ViewGroup) this.arg, v); return;
            case 27: MenuRecords.onScreenButtonClick((MenuRecords) this.target, (Dialog) this.arg, v); return;
            // Index 28 and any value outside 0 to 27 call ServerBackupsS3.onListDialogClick.
            default: ServerBackupsS3.onListDialogClick((ServerBackupsS3) this.target, (Dialog) this.arg, v); return;
        }
    }
}
