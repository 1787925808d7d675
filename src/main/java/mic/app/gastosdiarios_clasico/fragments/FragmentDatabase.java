/*
 * Shows the list of backup places and sends a tap to the matching flow: the local backups dialog,
 * Dropbox, the Daily Expenses 4 login screen, or a Google sign-in. The tapped position is kept in
 * place because the sign-in result arrives later in onSignInResult. That handler uses it to open
 * Drive or to build the server or S3 backups. For the server and S3, search reports through
 * callbacks; onServiceProcessEnd then shows the backups in a dialog, and onServiceFinished shows
 * the outcome of an operation with its message.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityDailyExpenses4Login;
import mic.app.gastosdiarios_clasico.dialogs.DialogBackups;
import mic.app.gastosdiarios_clasico.dropbox.DropboxV7;
import mic.app.gastosdiarios_clasico.google.DriveV3;
import mic.app.gastosdiarios_clasico.google.GoogleCredentialsManager;
import mic.app.gastosdiarios_clasico.server.backups.ServerBackups;
import mic.app.gastosdiarios_clasico.server.backups.ServerBackupsS3;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.DatabaseCallbacks;
import unnamed.DatabaseItemClickListener;

/**
 * The places a backup can be kept (this device, Google Drive, Dropbox, the app's server, S3) and
 * the move to Daily Expenses 4. Drive and the server ones first sign in to a Google account.
 */
public class FragmentDatabase extends Fragment {
    /**
     * These are positions in the backup_places array. Position 4 has no constant: it falls through
     * to sign-in, and onSignInResult, finding neither DRIVE nor SERVER, builds the S3 backups.
     */
    private static final int LOCAL = 0;
    private static final int DRIVE = 1;
    private static final int DROPBOX = 2;
    private static final int SERVER = 3;
    private static final int DAILY_EXPENSES = 5;
    /**
     * A single callbacks object, built on this fragment, is passed to sign-in and to both server
     * backup classes.
     */
    private final DatabaseCallbacks callbacks = new DatabaseCallbacks(this);
    private GoogleCredentialsManager credentialsManager;
    private CustomDialog customDialog;
    private Dialog dialogList;
    /**
     * The last tapped position; read when the sign-in result comes back.
     */
    private int place;
    /**
     * Built after a sign-in for the server or S3, then used by the backup list handlers.
     */
    private ServerBackups serverBackups;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both need the activity, so they are made in onCreate once the fragment is attached.
        this.credentialsManager = new GoogleCredentialsManager(requireActivity(), this);
        this.customDialog = new CustomDialog(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_database, container, false);
        Theme theme = new Theme(requireActivity(), view);
        theme.setLayoutMain(R.id.layoutFragment);
        ListView listPlaces = theme.setListView(R.id.listPlaces);
        List<String> places = Arrays.asList(getResources().getStringArray(R.array.backup_places));
        listPlaces.setAdapter(new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, places));
        // The places list sits on the screen, so it has no dialog.
        listPlaces.setOnItemClickListener(new DatabaseItemClickListener(this, places, null, 0));
        return view;
    }

    public static void onPlaceClick(FragmentDatabase fragment, List list, Dialog dialog, AdapterView<?> parent, View view, int position, long id) {
        Activity activity = fragment.requireActivity();
        // Stored before any flow starts so that onSignInResult, which runs later, knows which
        // place was chosen.
        fragment.place = position;
        if (position == LOCAL) {
            new DialogBackups(activity).show();
        } else if (position == DROPBOX) {
            new DropboxV7(activity).show();
        } else if (position == DAILY_EXPENSES) {
            fragment.startActivity(new Intent(activity, ActivityDailyExpenses4Login.class));
        } else {
            // DRIVE, SERVER and position 4 all reach this branch and sign in first.
            fragment.credentialsManager.signIn(fragment.callbacks);
        }
    }

    public static void onServerBackupClick(FragmentDatabase fragment, List list, Dialog dialog, AdapterView<?> parent, View view, int position, long id) {
        // Opens the tapped backup name through serverBackups, the ServerBackups instance made on
        // sign-in.
        fragment.serverBackups.showBackupDialog((String) list.get(position));
    }

    public static void onS3BackupClick(FragmentDatabase fragment, List list, Dialog dialog, AdapterView<?> parent, View view, int position, long id) {
        // Same as for the server; here serverBackups is the ServerBackupsS3 instance.
        fragment.serverBackups.showBackupDialog((String) list.get(position));
    }

    public static void onSignInResult(FragmentDatabase fragment, boolean success, String email) {
        Activity activity = fragment.requireActivity();
        if (!success) {
            // The failure message is shown with the email that was tried.
            fragment.customDialog.showDialog(R.string.message_sign_in_failed, email, R.layout.dialog_attention);
        } else if (fragment.place == DRIVE) {
            new DriveV3(activity, email).show();
        } else {
            // place here is SERVER or position 4, and anything other than SERVER gets the S3
            // class.
            fragment.serverBackups = fragment.place == SERVER ? new ServerBackups(activity, email, fragment.callbacks, fragment.callbacks)
                    : new ServerBackupsS3(activity, email, fragment.callbacks, fragment.callbacks);
            // Starts the search; the callbacks passed above receive its outcome.
            fragment.serverBackups.search();
        }
    }

    /**
     * The list of backups on the server or S3 has arrived: shows it in place of the one shown.
     */
    public static void onServiceProcessEnd(FragmentDatabase fragment) {
        boolean server = fragment.place == SERVER;
        List<String> backups = fragment.serverBackups.getBackups();
        // A list dialog from an earlier search is closed so that only one is open.
        if (fragment.dialogList != null) fragment.dialogList.dismiss();
        fragment.dialogList = DialogBackups.buildDialog(fragment.requireActivity(), R.layout.dialog_backups,
                fragment.getString(server ? R.string.backups_server : R.string.backups_s3),
                fragment.serverBackups::getListListener);
        // The listener gets the same backups list the dialog shows, so a tapped position maps to
        // the name on screen; 1 and 2 tell the server list from the S3 list.
        DialogBackups.setList(fragment.dialogList, backups, new DatabaseItemClickListener(fragment, backups, fragment.dialogList, server ? 1 : 2));
        fragment.dialogList.show();
    }

    public static void onServiceFinished(FragmentDatabase fragment, Boolean success, String message) {
        // message is shown under either the done text or the try-again text.
        fragment.customDialog.showDialog(success ? R.string.message_done : R.string.message_error_try_again, message, R.layout.dialog_attention);
    }
}
