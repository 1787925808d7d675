package mic.app.gastosdiarios_clasico.google;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.util.List;

import local.cloud.CloudFolder;
import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.dialogs.DialogBackups;
import mic.app.gastosdiarios_clasico.files.BackupManager;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;

import unnamed.ActivityClickListener;
import unnamed.ItemClickDispatcher;
import unnamed.ViewClickListener;

/**
 * Backups in the Google Drive of a signed-in account: a list where a tapped backup can be restored
 * or deleted, and a button that uploads a new one.
 */
public class DriveV3 {
    private final Activity activity;
    private final BackupManager backupManager;
    private final CustomDialog customDialog;
    private final Dialog dialog;
    private final CloudFolder drive;
    private List<String> backups;
    private String selected;

    public DriveV3(Activity activity, String email) {
        this.activity = activity;
        this.backupManager = new BackupManager(activity);
        this.customDialog = new CustomDialog(activity);
        this.drive = new CloudFolder("drive", email);
        this.dialog = DialogBackups.buildDialog(activity, R.layout.dialog_backups, activity.getString(R.string.backups_drive) + "\n" + email, d -> new ActivityClickListener(this, 11));
        update();
    }

    private void update() {
        this.backups = this.drive.list();
        DialogBackups.setList(this.dialog, this.backups, new ItemClickDispatcher(this, 2));
    }

    public void show() {
        this.dialog.show();
    }

    private void showError(IOException e) {
        this.customDialog.showDialog(R.string.message_error_try_again, e.getMessage(), R.layout.dialog_attention);
    }

    /**
     * The list's buttons: upload a backup, or close.
     */
    public static void onViewClick(DriveV3 driveV3, View view) {
        if (view.getId() == R.id.buttonClose) {
            driveV3.dialog.dismiss();
            return;
        }
        try {
            driveV3.drive.upload(driveV3.backupManager.getNewName(), driveV3.backupManager.readDatabase());
        } catch (IOException e) {
            driveV3.showError(e);
        }
        driveV3.update();
    }

    public static void onListItemClick(DriveV3 driveV3, AdapterView<?> parent, View view, int position, long id) {
        driveV3.selected = driveV3.backups.get(position);
        DialogBackups.buildDialog(driveV3.activity, R.layout.dialog_backup, driveV3.selected, d -> new ViewClickListener(9, driveV3, d)).show();
    }

    /**
     * The tapped backup's buttons: restore, delete or cancel.
     */
    public static void onDialogClick(DriveV3 driveV3, Dialog dialog, View view) {
        dialog.dismiss();
        try {
            if (view.getId() == R.id.buttonRestore) {
                driveV3.dialog.dismiss();
                driveV3.backupManager.writeDatabase(driveV3.drive.download(driveV3.selected));
            }
        } catch (IOException e) {
            driveV3.showError(e);
        }
        if (view.getId() == R.id.buttonDelete) driveV3.drive.delete(driveV3.selected);
        driveV3.update();
    }
}
