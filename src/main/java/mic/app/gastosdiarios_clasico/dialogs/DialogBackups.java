/*
 * Builds the backup dialogs for a BackupManager. The constructor makes the list dialog and fills
 * it. A tapped row opens a second dialog titled with that backup, and onDialogClick runs backup,
 * delete or restore and then refills the list. buildDialog and setList are static so other screens
 * can build the same dialogs. The protected constructor, getListener and getItemListener are the
 * points a subclass changes. The selected field links the two dialogs: it is set on a row tap and
 * read when a button of that row's dialog is pressed.
 */
package mic.app.gastosdiarios_clasico.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.List;
import java.util.function.Function;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.BackupManager;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.ItemClickDispatcher;
import unnamed.ViewClickListener;

/**
 * The local backups (DriveV3: those on Drive): a list where a tapped backup can be restored or
 * deleted, and a button that makes a new one. Its two builders also serve Dropbox and the servers.
 */
public class DialogBackups {
    private final Activity activity;
    private final BackupManager backupManager;
    /**
     * Protected so a subclass can reach the list dialog. onDialogClick closes it before restoring.
     */
    protected final Dialog dialog;
    /**
     * Same order as the rows on screen, so a row position indexes straight into it.
     */
    private List<String> backups;
    /**
     * Name of the last tapped backup. It stays null until a row is tapped.
     */
    private String selected;

    public DialogBackups(Activity activity) {
        this(activity, new BackupManager(activity), activity.getString(R.string.backups_local));
    }

    protected DialogBackups(Activity activity, BackupManager backupManager, String title) {
        this.activity = activity;
        this.backupManager = backupManager;
        // The listener factory receives the dialog, so each listener knows which of the two
        // dialogs it serves. true marks the list dialog.
        this.dialog = buildDialog(activity, R.layout.dialog_backups, title, d -> getListener(d, true));
        // This runs before a subclass constructor body, so an override of getItemListener cannot
        // rely on fields the subclass sets.
        update();
    }

    /**
     * A themed dialog of layout under title; each of its buttons gets the listener made for it.
     */
    public static Dialog buildDialog(Context context, int layout, String title, Function<Dialog, View.OnClickListener> listener) {
        Dialog dialog = new CustomDialog(context).buildDialog(layout, true);
        Theme theme = new Theme(context, dialog.getWindow().getDecorView());
        theme.setTitleDialog(R.id.textTitle).setText(title);
        // Each layout holds only some of these ids. The null check skips the missing ones, so one
        // builder serves both the list layout and the single-backup layout.
        for (int id : new int[]{R.id.buttonBackup, R.id.buttonClose, R.id.buttonRestore, R.id.buttonDelete, R.id.buttonCancel}) {
            if (dialog.findViewById(id) != null) {
                // listener.apply runs once per button present, so each button gets its own
                // listener.
                theme.setButtonDialog(id).setOnClickListener(listener.apply(dialog));
            }
        }
        return dialog;
    }

    public static void setList(Dialog dialog, List<String> names, AdapterView.OnItemClickListener listener) {
        ListView list = dialog.findViewById(R.id.listBackups);
        list.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(listener);
        // The empty text is visible only when names has no entries. Otherwise GONE hides it and it
        // takes no space.
        dialog.findViewById(R.id.textEmpty).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener of the buttons of the list (list) or of a tapped backup.
     */
    protected View.OnClickListener getListener(Dialog dialog, boolean list) {
        return new ViewClickListener(6, this, dialog);
    }

    protected AdapterView.OnItemClickListener getItemListener() {
        return new ItemClickDispatcher(this, 1);
    }

    private void update() {
        // Reloaded into the field so positions in onListItemClick match the rows now on screen.
        this.backups = this.backupManager.getListBackups();
        setList(this.dialog, this.backups, getItemListener());
    }

    public void show() {
        this.dialog.show();
    }

    public static void onListItemClick(DialogBackups dialogBackups, AdapterView<?> parent, View view, int position, long id) {
        // position comes from the ListView, so it is valid for backups as last loaded by update.
        dialogBackups.selected = dialogBackups.backups.get(position);
        buildDialog(dialogBackups.activity, R.layout.dialog_backup, dialogBackups.selected, d -> dialogBackups.getListener(d, false)).show();
    }

    /**
     * Clicks of both dialogs: the list's and the tapped backup's.
     */
    public static void onDialogClick(DialogBackups dialogBackups, Dialog dialog, View view) {
        int id = view.getId();
        // buttonBackup exists only in the list dialog and leaves it open so the refreshed list can
        // be seen. Every other button closes the dialog it belongs to.
        if (id != R.id.buttonBackup) dialog.dismiss();
        try {
            if (id == R.id.buttonBackup) dialogBackups.backupManager.makeBackup(dialogBackups.backupManager.getNewName());
            if (id == R.id.buttonDelete) dialogBackups.backupManager.delete(dialogBackups.selected);
            if (id == R.id.buttonRestore) {
                // dialog here is the single-backup dialog, so the list dialog is closed too before
                // restoring.
                dialogBackups.dialog.dismiss();
                dialogBackups.backupManager.restore(dialogBackups.selected);
            }
        } catch (IOException e) {
            // A failure in any of the three steps shows the exception message. update still runs
            // afterwards.
            new CustomDialog(dialogBackups.activity).showDialog(R.string.message_error_try_again, e.getMessage(), R.layout.dialog_attention);
        }
        // Runs after every click, close and cancel included, so the list matches storage after a
        // new backup or a delete.
        dialogBackups.update();
    }
}
