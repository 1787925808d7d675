package mic.app.gastosdiarios_clasico.server.backups;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.Base64;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.dialogs.DialogBackups;
import mic.app.gastosdiarios_clasico.files.BackupManager;
import mic.app.gastosdiarios_clasico.server.Services;

import unnamed.DialogActionClickListener;

/**
 * Backups of one Google account on the app's server. search() fetches the list and tells
 * processEnd; a backup made, restored or deleted is reported to listener.
 */
public class ServerBackups {
    private final Activity activity;
    private final BackupManager backupManager;
    private final String email;
    private final Services.OnFinished listener;
    private final Services.OnProcessEnd processEnd;
    private final ProgressDialog progress;
    private final RequestBackups request = new RequestBackups();
    private List<String> backups = new ArrayList<>();

    public ServerBackups(Activity activity, String email, Services.OnFinished listener, Services.OnProcessEnd processEnd) {
        this.activity = activity;
        this.backupManager = new BackupManager(activity);
        this.email = email;
        this.listener = listener;
        this.processEnd = processEnd;
        this.progress = new ProgressDialog(activity);
        this.progress.setMessage(activity.getString(R.string.message_wait));
    }

    public List<String> getBackups() {
        return this.backups;
    }

    public void search() {
        this.request.send("list", this.email, null, null, (success, message, found) -> {
            this.backups = this.request.getBackups();
            if (success) this.processEnd.onEnd();
            else this.listener.onFinish(false, message);
        });
    }

    public void upload() {
        try {
            String data = Base64.encodeToString(this.backupManager.readDatabase(), Base64.NO_WRAP);
            this.progress.show();
            this.request.send("upload", this.email, this.backupManager.getNewName(), data, (success, message, found) -> finish(success, message, false));
        } catch (IOException e) {
            this.listener.onFinish(false, e.getMessage());
        }
    }

    /**
     * A restored backup replaces the database; any other success lists the backups again.
     */
    private void finish(boolean success, String message, boolean restore) {
        try {
            if (success && restore) this.backupManager.writeDatabase(Base64.decode(this.request.getData(), Base64.NO_WRAP));
        } catch (IOException e) {
            success = false;
            message = e.getMessage();
        }
        this.progress.dismiss();
        this.listener.onFinish(success, success && restore ? this.activity.getString(R.string.message_backup_restored) : message);
        if (success && !restore) search();
    }

    /**
     * The listener for the buttons of the dialog listing these backups.
     */
    public View.OnClickListener getListListener(Dialog dialog) {
        return new DialogActionClickListener(this, this.backups, dialog, this.progress);
    }

    public void showBackupDialog(String name) {
        DialogBackups.buildDialog(this.activity, R.layout.dialog_backup, name, d -> new DialogActionClickListener(this, d, name, this.progress, 4)).show();
    }

    /**
     * The list dialog's buttons: make a backup, or close.
     */
    public static void onBackupListDialogClick(ServerBackups serverBackups, List backups, Dialog dialog, Dialog progress, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.buttonBackup) serverBackups.upload();
    }

    /**
     * A backup's buttons: restore, delete or cancel.
     */
    public static void onBackupDialogClick(ServerBackups serverBackups, Dialog dialog, String name, Dialog progress, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.buttonCancel) return;
        boolean restore = view.getId() == R.id.buttonRestore;
        progress.show();
        serverBackups.request.send(restore ? "download" : "delete", serverBackups.email, name, null, (success, message, found) -> serverBackups.finish(success, message, restore));
    }
}
