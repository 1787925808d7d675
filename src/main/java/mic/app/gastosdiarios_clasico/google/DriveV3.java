/*
 * Presents the backups kept in one account's Google Drive folder through the shared DialogBackups
 * dialog. The constructor gives DialogBackups a BackupManager bound to that account's Drive cloud
 * folder, and a title made of the Drive caption with the email on its own line. The overridden
 * factories choose the click handlers, and onViewClick passes a click, with the dialog inherited
 * from DialogBackups, to DialogBackups.onDialogClick.
 */
package mic.app.gastosdiarios_clasico.google;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import local.cloud.CloudFolder;
import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.dialogs.DialogBackups;
import mic.app.gastosdiarios_clasico.files.BackupManager;

import unnamed.ActivityClickListener;
import unnamed.ItemClickDispatcher;
import unnamed.ViewClickListener;

/**
 * Backups in the Google Drive of a signed-in account, shown and handled as DialogBackups does.
 */
public class DriveV3 extends DialogBackups {

    public DriveV3(Activity activity, String email) {
        super(activity, new BackupManager(activity, CloudFolder.getFolder("drive", email)), activity.getString(R.string.backups_drive) + "\n" + email);
    }

    @Override
    protected View.OnClickListener getListener(Dialog dialog, boolean list) {
        return list ? new ActivityClickListener(this, 11) : new ViewClickListener(9, this, dialog);
    }

    @Override
    protected AdapterView.OnItemClickListener getItemListener() {
        return new ItemClickDispatcher(this, 2);
    }

    /**
     * The list's buttons: upload a backup, or close.
     */
    public static void onViewClick(DriveV3 driveV3, View view) {
        onDialogClick(driveV3, driveV3.dialog, view);
    }
}
