/*
 * Runs the Dropbox dialog for the linked account. The constructor builds and wires the dialog
 * once. show checks the stored account and creates the BackupManager for its folder. onViewClick
 * handles the dialog's buttons, and onDialogClick handles the confirm dialog for the newest
 * backup. dropbox is set only in show, so both click handlers rely on show having run with an
 * account. showStatus rebuilds the account line after each upload, restore or delete.
 */
package mic.app.gastosdiarios_clasico.dropbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

import local.cloud.CloudFolder;
import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityDropboxSettings;
import mic.app.gastosdiarios_clasico.dialogs.DialogBackups;
import mic.app.gastosdiarios_clasico.files.BackupManager;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ActivityClickListener;
import unnamed.DispatchRunnable;
import unnamed.ViewClickListener;

/**
 * Backups in the Dropbox account linked by ActivityDropboxAuth: upload one, restore or delete the
 * newest. ActivityDropboxSettings chooses between one file replaced each time and dated files.
 */
public class DropboxV7 {
    /**
     * Preference key shared with ActivityDropboxAuth. An empty value means no account is linked.
     */
    public static final String ACCOUNT = "dropbox_account";
    /**
     * Preference key for naming backups. The default false keeps one fixed file name.
     */
    public static final String DATED_FILES = "dropbox_dated_files";
    private final Activity activity;
    private final CustomDialog customDialog;
    private final Dialog dialog;
    private final SharedPreferences preferences;
    private final TextView textAccount;
    /**
     * Created again on each show, so a change of account is picked up.
     */
    private BackupManager dropbox;

    public DropboxV7(Activity activity) {
        this.activity = activity;
        this.customDialog = new CustomDialog(activity);
        this.preferences = new Functions(activity).getSharedPreferences();
        this.dialog = this.customDialog.buildDialog(R.layout.dialog_dropbox, true);
        Theme theme = new Theme(activity, this.dialog.getWindow().getDecorView());
        theme.setTitleDialog(R.id.textTitle);
        this.textAccount = theme.setTextDialog(R.id.textAccount);
        for (int id : new int[]{R.id.buttonBackup, R.id.buttonRestore, R.id.buttonSettings, R.id.buttonClose}) {
            theme.setButtonDialog(id).setOnClickListener(new ActivityClickListener(this, 12));
        }
    }

    /**
     * Without a linked account this opens the Dropbox sign-in instead.
     */
    public void show() {
        String account = this.preferences.getString(ACCOUNT, "");
        if (account.isEmpty()) {
            this.dialog.dismiss();
            this.activity.startActivity(new Intent(this.activity, ActivityDropboxAuth.class));
            return;
        }
        this.dropbox = new BackupManager(this.activity, CloudFolder.getFolder("dropbox", account));
        this.textAccount.post(new DispatchRunnable(22, this, this.textAccount));
        this.dialog.show();
    }

    private void showError(IOException e) {
        this.customDialog.showDialog(R.string.message_error_try_again, e.getMessage(), R.layout.dialog_attention);
    }

    /**
     * Shows the account, how many backups it holds and the newest one.
     */
    public static void showStatus(DropboxV7 dropboxV7, TextView textView) {
        // Entry 0 is taken as the newest here and in the handlers. An empty list shows "-" in its
        // place.
        List<String> backups = dropboxV7.dropbox.getListBackups();
        textView.setText(dropboxV7.activity.getString(R.string.dropbox_status, dropboxV7.preferences.getString(ACCOUNT, ""),
                backups.size(), backups.isEmpty() ? "-" : backups.get(0)));
    }

    public static void onViewClick(DropboxV7 dropboxV7, View view) {
        int id = view.getId();
        // Read before the id is checked, so every button, Close included, lists the folder.
        List<String> backups = dropboxV7.dropbox.getListBackups();
        if (id == R.id.buttonClose) {
            dropboxV7.dialog.dismiss();
        } else if (id == R.id.buttonSettings) {
            dropboxV7.activity.startActivity(new Intent(dropboxV7.activity, ActivityDropboxSettings.class));
        } else if (id == R.id.buttonRestore && backups.isEmpty()) {
            dropboxV7.customDialog.showDialog(R.string.message_no_backups, "", R.layout.dialog_attention);
        } else if (id == R.id.buttonRestore) {
            // The confirm dialog is titled with the newest backup, the one onDialogClick restores
            // or deletes.
            DialogBackups.buildDialog(dropboxV7.activity, R.layout.dialog_backup, backups.get(0), d -> new ViewClickListener(10, d, dropboxV7)).show();
        } else {
            // Of the four wired buttons, only buttonBackup reaches this branch.
            try {
                // With dated files off, every upload uses the same fixed name, so the previous
                // backup is replaced.
                dropboxV7.dropbox.makeBackup(dropboxV7.preferences.getBoolean(DATED_FILES, false) ? dropboxV7.dropbox.getNewName() : "gastos_diarios.db");
            } catch (IOException e) {
                dropboxV7.showError(e);
            }
            showStatus(dropboxV7, dropboxV7.textAccount);
        }
    }

    public static void onDialogClick(Dialog dialog, DropboxV7 dropboxV7, View view) {
        dialog.dismiss();
        // The newest backup is looked up again when the button is pressed.
        String newest = dropboxV7.dropbox.getListBackups().get(0);
        try {
            if (view.getId() == R.id.buttonRestore) {
                // Closes the main Dropbox dialog as well before restoring.
                dropboxV7.dialog.dismiss();
                dropboxV7.dropbox.restore(newest);
            }
        } catch (IOException e) {
            dropboxV7.showError(e);
        }
        // A button that is neither Restore nor Delete only closes the confirm dialog and refreshes
        // the status.
        if (view.getId() == R.id.buttonDelete) dropboxV7.dropbox.delete(newest);
        showStatus(dropboxV7, dropboxV7.textAccount);
    }
}
