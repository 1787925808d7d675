/*
 * Shows the current month and year on the home screen, and offers to restore a backup when there
 * are no movements yet. onCreateView shows the restore button only when table_movements is empty
 * and at least one backup is listed. A tap on that button opens a single-choice list of the backup
 * names. The dialog's restore button reaches onBackupDialogClick through a
 * DialogActionClickListener that holds the list, the manager and the dialog. That method restores
 * the checked backup, and shows any IOException message in an attention dialog.
 */
package mic.app.gastosdiarios_clasico.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.List;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.files.BackupManager;
import mic.app.gastosdiarios_clasico.files.Database;
import mic.app.gastosdiarios_clasico.utils.CustomDialog;
import mic.app.gastosdiarios_clasico.utils.Functions;
import mic.app.gastosdiarios_clasico.utils.Theme;

import unnamed.DialogActionClickListener;

public class FragmentHome extends Fragment {
    /**
     * Created in onCreateView and used again by the restore dialog, so the click handlers depend
     * on onCreateView having run first.
     */
    private BackupManager backupManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        Functions functions = new Functions(getContext());
        this.backupManager = new BackupManager(getContext());
        Theme theme = new Theme(getContext(), view);
        String date = functions.getDate();
        theme.setTextView(R.id.textDate).setText(functions.getMonthName(date) + " " + functions.getYearInteger(date));
        View buttonRestore = theme.setButton(R.id.buttonRestore);
        buttonRestore.setOnClickListener(this::onRestoreClick);
        // Nothing here hides the button. It is only made visible, and only when both conditions
        // hold.
        if (new Database(getContext()).isTableEmpty("table_movements") && !this.backupManager.getListBackups().isEmpty()) {
            buttonRestore.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void onRestoreClick(View view) {
        List<String> backups = this.backupManager.getListBackups();
        CustomDialog customDialog = new CustomDialog(getContext());
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_home_backups, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        ListView list = dialog.findViewById(R.id.listBackups);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, backups));
        // Preselecting the first row means getCheckedItemPosition has a row to return even if the
        // user taps restore without choosing.
        list.setItemChecked(0, true);
        customDialog.setButtonDialog(R.id.buttonRestore).setOnClickListener(new DialogActionClickListener(this, backups, this.backupManager, dialog));
    }

    public static void onBackupDialogClick(FragmentHome fragment, List backups, BackupManager backupManager, Dialog dialog, View view) {
        // The checked position indexes the same backups list that filled the adapter, so the name
        // restored is the one shown in that row.
        int position = ((ListView) dialog.findViewById(R.id.listBackups)).getCheckedItemPosition();
        dialog.dismiss();
        try {
            backupManager.restore((String) backups.get(position));
        } catch (IOException e) {
            // requireContext is used because the fragment must still be attached to build the
            // error dialog.
            new CustomDialog(fragment.requireContext()).showDialog(R.string.message_error_try_again, e.getMessage(), R.layout.dialog_attention);
        }
    }
}
