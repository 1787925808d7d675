/*
 * Keeps backups on Amazon S3 under keys that start with the email and a slash, reusing
 * ServerBackups' answer handling. The overridden send maps each function to an HTTP method and an
 * S3 path. onSearchFinished rebuilds the backup list from the listed keys when a list succeeds,
 * and onRequestFinished passes the result on to onAnswer. S3 answers carry raw bytes, so no Base64
 * step is involved.
 */
package mic.app.gastosdiarios_clasico.server.backups;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.android.volley.Request;

import mic.app.gastosdiarios_clasico.server.Services;

import unnamed.BackupFinishListener;
import unnamed.ViewClickListener;

/**
 * ServerBackups kept on Amazon S3, under the key prefix "email/". A backup's dialog is handled by
 * ServerBackups.onBackupDialogClick, reached here as ServerBackupsS3.onBackupDialogClick.
 */
public class ServerBackupsS3 extends ServerBackups {
    /**
     * Indexed by the inherited function constants: list and download both use GET, upload PUTs the
     * raw bytes, and delete uses DELETE.
     */
    private static final int[] METHODS = {Request.Method.GET, Request.Method.PUT, Request.Method.GET, Request.Method.DELETE};
    private final RequestBackupsS3 request = new RequestBackupsS3();

    public ServerBackupsS3(Activity activity, String email, Services.OnFinished listener, Services.OnProcessEnd processEnd) {
        super(activity, email, listener, processEnd);
    }

    @Override
    protected void send(int function, String name, byte[] data) {
        // A list queries the bucket for keys under the URL-encoded email prefix, while every other
        // function addresses one object. An email e and a backup name n give the path /e/n, with
        // neither part encoded.
        String path = function == LIST ? "?list-type=2&prefix=" + Uri.encode(this.email + "/") : "/" + this.email + "/" + name;
        this.request.send(METHODS[function], path, data, new BackupFinishListener(this, function, this.processEnd));
    }

    @Override
    public View.OnClickListener getListListener(Dialog dialog) {
        return new ViewClickListener(28, this, dialog);
    }

    public static void onListDialogClick(ServerBackupsS3 serverBackupsS3, Dialog dialog, View view) {
        onBackupListDialogClick(serverBackupsS3, serverBackupsS3.backups, dialog, serverBackupsS3.progress, view);
    }

    public static void onSearchFinished(ServerBackupsS3 serverBackupsS3, int function, Services.OnProcessEnd processEnd, Boolean success, String message, Boolean found) {
        // The email prefix is stripped so the list holds bare backup names, and send adds the
        // prefix back when it addresses one of them.
        if (success && function == LIST) serverBackupsS3.backups = serverBackupsS3.request.getKeys(serverBackupsS3.email + "/");
        onRequestFinished(serverBackupsS3, function, processEnd, success, message);
    }

    public static void onRequestFinished(ServerBackupsS3 serverBackupsS3, int function, Services.OnProcessEnd processEnd, Boolean success, String message) {
        serverBackupsS3.onAnswer(function, success, message, success && function == DOWNLOAD ? serverBackupsS3.request.getData() : null);
    }
}
