package mic.app.gastosdiarios_clasico.server.backups;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.dialogs.DialogBackups;
import mic.app.gastosdiarios_clasico.files.BackupManager;
import mic.app.gastosdiarios_clasico.server.Services;

import unnamed.BackupFinishListener;
import unnamed.DialogActionClickListener;
import unnamed.ViewClickListener;

/**
 * Backups of one Google account on Amazon S3, under the key prefix "email/". search() fetches the
 * list and tells processEnd; a backup made, restored or deleted is reported to listener.
 */
public class ServerBackupsS3 {
    private static final int LIST = 0;
    private static final int UPLOAD = 1;
    private static final int DOWNLOAD = 2;
    private static final int DELETE = 3;
    private static final int[] MESSAGES = {0, R.string.message_backup_made, R.string.message_backup_restored, R.string.message_backup_deleted};
    private final Activity activity;
    private final BackupManager backupManager;
    private final String prefix;
    private final Services.OnFinished listener;
    private final Services.OnProcessEnd processEnd;
    private final ProgressDialog progress;
    private final RequestBackupsS3 request = new RequestBackupsS3();
    private List<String> backups = new ArrayList<>();

    public ServerBackupsS3(Activity activity, String email, Services.OnFinished listener, Services.OnProcessEnd processEnd) {
        this.activity = activity;
        this.backupManager = new BackupManager(activity);
        this.prefix = email + "/";
        this.listener = listener;
        this.processEnd = processEnd;
        this.progress = new ProgressDialog(activity);
        this.progress.setMessage(activity.getString(R.string.message_wait));
    }

    public List<String> getBackups() {
        return this.backups;
    }

    public void search() {
        this.request.list(this.prefix, new BackupFinishListener(this, LIST, this.processEnd));
    }

    /**
     * The listener for the buttons of the dialog listing these backups.
     */
    public View.OnClickListener getListListener(Dialog dialog) {
        return new ViewClickListener(28, this, dialog);
    }

    public void showBackupDialog(String name) {
        DialogBackups.buildDialog(this.activity, R.layout.dialog_backup, name, d -> new DialogActionClickListener(this, d, name, this.progress, 5)).show();
    }

    /**
     * The list dialog's buttons: make a backup, or close.
     */
    public static void onDialogClick(ServerBackupsS3 serverBackupsS3, Dialog dialog, View view) {
        dialog.dismiss();
        if (view.getId() != R.id.buttonBackup) return;
        try {
            byte[] data = serverBackupsS3.backupManager.readDatabase();
            serverBackupsS3.progress.show();
            serverBackupsS3.request.upload(serverBackupsS3.prefix + serverBackupsS3.backupManager.getNewName(), data,
                    new BackupFinishListener(serverBackupsS3, UPLOAD, serverBackupsS3.processEnd));
        } catch (IOException e) {
            serverBackupsS3.listener.onFinish(false, e.getMessage());
        }
    }

    /**
     * A backup's buttons: restore, delete or cancel.
     */
    public static void onBackupDialogClick(ServerBackupsS3 serverBackupsS3, Dialog dialog, String name, Dialog progress, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.buttonCancel) return;
        progress.show();
        String key = serverBackupsS3.prefix + name;
        if (view.getId() == R.id.buttonRestore) {
            serverBackupsS3.request.download(key, new BackupFinishListener(serverBackupsS3, DOWNLOAD, serverBackupsS3.processEnd));
        } else {
            serverBackupsS3.request.delete(key, new BackupFinishListener(serverBackupsS3, DELETE, serverBackupsS3.processEnd));
        }
    }

    /**
     * A fetched list goes to processEnd; every other answer is a finished request.
     */
    public static void onSearchFinished(ServerBackupsS3 serverBackupsS3, int index, Services.OnProcessEnd processEnd, Boolean success, String message, Boolean found) {
        if (index == LIST && success) {
            serverBackupsS3.backups = serverBackupsS3.request.getKeys(serverBackupsS3.prefix);
            processEnd.onEnd();
        } else {
            onRequestFinished(serverBackupsS3, index, processEnd, success, message);
        }
    }

    /**
     * A downloaded backup replaces the database; any other success lists the backups again.
     */
    public static void onRequestFinished(ServerBackupsS3 serverBackupsS3, int index, Services.OnProcessEnd processEnd, Boolean success, String message) {
        try {
            if (success && index == DOWNLOAD) serverBackupsS3.backupManager.writeDatabase(serverBackupsS3.request.getData());
        } catch (IOException e) {
            success = false;
            message = e.getMessage();
        }
        serverBackupsS3.progress.dismiss();
        serverBackupsS3.listener.onFinish(success, success ? serverBackupsS3.activity.getString(MESSAGES[index]) : message);
        if (success && index != DOWNLOAD) serverBackupsS3.search();
    }
}
