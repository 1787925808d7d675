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
 * The local backups: a list where a tapped backup can be restored or deleted, and a button that
 * makes a new one. Its two builders also serve the Drive, Dropbox and server backups.
 */
public class DialogBackups {
    private final Activity activity;
    private final BackupManager backupManager;
    private final CustomDialog customDialog;
    private final Dialog dialog;
    private List<String> backups;
    private String selected;

    public DialogBackups(Activity activity) {
        this.activity = activity;
        this.backupManager = new BackupManager(activity);
        this.customDialog = new CustomDialog(activity);
        this.dialog = buildDialog(activity, R.layout.dialog_backups, activity.getString(R.string.backups_local), d -> new ViewClickListener(6, this, d));
        update();
    }

    /**
     * A themed dialog of layout dialog_backups or dialog_backup under title; each of its buttons
     * gets the listener made for the dialog.
     */
    public static Dialog buildDialog(Context context, int layout, String title, Function<Dialog, View.OnClickListener> listener) {
        Dialog dialog = new CustomDialog(context).buildDialog(layout, true);
        Theme theme = new Theme(context, dialog.getWindow().getDecorView());
        theme.setDialogLinearLayout(R.id.layoutDialog);
        theme.setTitleDialog(R.id.textTitle).setText(title);
        for (int id : new int[]{R.id.buttonBackup, R.id.buttonClose, R.id.buttonRestore, R.id.buttonDelete, R.id.buttonCancel}) {
            if (dialog.findViewById(id) != null) {
                theme.setButtonDialog(id).setOnClickListener(listener.apply(dialog));
            }
        }
        return dialog;
    }

    /**
     * Shows names in the dialog's list, or a line saying there are none.
     */
    public static void setList(Dialog dialog, List<String> names, AdapterView.OnItemClickListener listener) {
        ListView list = dialog.findViewById(R.id.listBackups);
        list.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(listener);
        dialog.findViewById(R.id.textEmpty).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void update() {
        this.backups = this.backupManager.getListBackups();
        setList(this.dialog, this.backups, new ItemClickDispatcher(this, 1));
    }

    public void show() {
        this.dialog.show();
    }

    public static void onListItemClick(DialogBackups dialogBackups, AdapterView<?> parent, View view, int position, long id) {
        dialogBackups.selected = dialogBackups.backups.get(position);
        buildDialog(dialogBackups.activity, R.layout.dialog_backup, dialogBackups.selected, d -> new ViewClickListener(6, dialogBackups, d)).show();
    }

    /**
     * Clicks of both dialogs: the list's make and close buttons, and the tapped backup's restore,
     * delete and cancel buttons.
     */
    public static void onDialogClick(DialogBackups dialogBackups, Dialog dialog, View view) {
        int id = view.getId();
        if (id != R.id.buttonBackup) dialog.dismiss();
        try {
            if (id == R.id.buttonBackup) dialogBackups.backupManager.makeBackup();
            if (id == R.id.buttonDelete) dialogBackups.backupManager.delete(dialogBackups.selected);
            if (id == R.id.buttonRestore) {
                dialogBackups.dialog.dismiss();
                dialogBackups.backupManager.restore(dialogBackups.selected);
            }
        } catch (IOException e) {
            dialogBackups.customDialog.showDialog(R.string.message_error_try_again, e.getMessage(), R.layout.dialog_attention);
        }
        dialogBackups.update();
    }
}
