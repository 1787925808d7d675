/*
 * Lists, uploads, restores and deletes one account's database backups on the app's server. The
 * function constants index parallel arrays of endpoint names and success messages. Every operation
 * goes through send, and its answer is funnelled into onAnswer. A successful list ends in
 * processEnd. Anything else dismisses the progress dialog and reports to listener, and a
 * successful upload or delete starts a new search. The static click handlers show progress and
 * then start uploads, restores or deletions. Subclasses override send and call onAnswer
 * themselves.
 */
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
 * Backups of one Google account on the app's server (ServerBackupsS3: on S3). search() fetches
 * the list and tells processEnd; a backup made, restored or deleted is reported to listener.
 */
public class ServerBackups {
    static final int LIST = 0;
    static final int UPLOAD = 1;
    static final int DOWNLOAD = 2;
    static final int DELETE = 3;
    /**
     * Both arrays are indexed by LIST, UPLOAD, DOWNLOAD and DELETE, so those constants must stay 0
     * to 3 in this order. MESSAGES holds 0 for LIST because a successful list returns before the
     * message lookup.
     */
    private static final String[] FUNCTIONS = {"list", "upload", "download", "delete"};
    private static final int[] MESSAGES = {0, R.string.message_backup_made, R.string.message_backup_restored, R.string.message_backup_deleted};
    private final Activity activity;
    private final BackupManager backupManager;
    protected final String email;
    private final Services.OnFinished listener;
    protected final Services.OnProcessEnd processEnd;
    protected final ProgressDialog progress;
    private final RequestBackups request = new RequestBackups();
    protected List<String> backups = new ArrayList<>();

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
        send(LIST, null, null);
    }

    protected void send(int function, String name, byte[] data) {
        // Backups travel in the JSON body as Base64 without line breaks. A null array, as for
        // list, download and delete, leaves the data field out.
        String base64 = data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
        this.request.send(FUNCTIONS[function], this.email, name, base64, (success, message, found) -> {
            // backups is replaced only by a successful list, so a failed search keeps the previous
            // list.
            if (success && function == LIST) this.backups = this.request.getBackups();
            // Only a successful download passes decoded bytes on; every other answer passes null,
            // so onAnswer writes nothing.
            onAnswer(function, success, message, success && function == DOWNLOAD ? Base64.decode(this.request.getData(), Base64.NO_WRAP) : null);
        });
    }

    /**
     * A fetched list goes to processEnd; a downloaded backup replaces the database; any other
     * success lists the backups again.
     */
    protected void onAnswer(int function, boolean success, String message, byte[] data) {
        if (success && function == LIST) {
            // A successful list neither dismisses progress nor calls listener; only processEnd is
            // told. A failed list falls through and is reported like any other failure.
            this.processEnd.onEnd();
            return;
        }
        try {
            if (data != null) this.backupManager.writeDatabase(data);
        } catch (IOException e) {
            // A failed database write turns a success into a failure carrying the I/O message, so
            // the restore is not announced.
            success = false;
            message = e.getMessage();
        }
        this.progress.dismiss();
        this.listener.onFinish(success, success ? this.activity.getString(MESSAGES[function]) : message);
        // After an upload or delete the list is fetched again to show the change. A restore leaves
        // the server's list as it was, so no search follows it.
        if (success && function != DOWNLOAD) search();
    }

    public View.OnClickListener getListListener(Dialog dialog) {
        // The list object current at this moment is captured. A later search assigns a new list to
        // the field, so this listener keeps the older one.
        return new DialogActionClickListener(this, this.backups, dialog, this.progress);
    }

    public void showBackupDialog(String name) {
        int action = this instanceof ServerBackupsS3 ? 5 : 4;
        DialogBackups.buildDialog(this.activity, R.layout.dialog_backup, name, d -> new DialogActionClickListener(this, d, name, this.progress, action)).show();
    }

    public static void onBackupListDialogClick(ServerBackups serverBackups, List backups, Dialog dialog, Dialog progress, View view) {
        dialog.dismiss();
        // The list dialog closes on any button, but only the backup button starts an upload, under
        // a name from BackupManager.getNewName.
        if (view.getId() != R.id.buttonBackup) return;
        try {
            // The database is read before progress is shown, so a read failure goes to listener
            // with no progress dialog left open.
            byte[] data = serverBackups.backupManager.readDatabase();
            progress.show();
            serverBackups.send(UPLOAD, serverBackups.backupManager.getNewName(), data);
        } catch (IOException e) {
            serverBackups.listener.onFinish(false, e.getMessage());
        }
    }

    public static void onBackupDialogClick(ServerBackups serverBackups, Dialog dialog, String name, Dialog progress, View view) {
        dialog.dismiss();
        // Any button other than cancel or restore is treated as delete.
        if (view.getId() == R.id.buttonCancel) return;
        progress.show();
        serverBackups.send(view.getId() == R.id.buttonRestore ? DOWNLOAD : DELETE, name, null);
    }
}
