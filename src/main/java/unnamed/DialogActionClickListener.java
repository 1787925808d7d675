/*
 * Packs six dialog and settings click handlers into one listener class. The constructor stores a
 * receiver, a dialog or image view, two loosely typed arguments and an action number. onClick
 * casts each stored Object back to the type its action expects, then calls the static handler with
 * the clicked view last. The two typed constructors fix the action and the slot order for their
 * cases. The general constructor leaves the caller to pair each action with matching argument
 * types.
 */
package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.List;

import mic.app.gastosdiarios_clasico.files.BackupManager;
import mic.app.gastosdiarios_clasico.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios_clasico.fragments.FragmentHome;
import mic.app.gastosdiarios_clasico.fragments.FragmentSettings;
import mic.app.gastosdiarios_clasico.server.backups.ServerBackups;
import mic.app.gastosdiarios_clasico.server.backups.ServerBackupsS3;

// Click listener that captures a target, a view/dialog and two extra arguments, and forwards
// onClick(v) to a static handler on the target's class selected by action.
public final class DialogActionClickListener implements View.OnClickListener {
    public final Object target; // FragmentFrequentRecords, FragmentHome, FragmentSettings, ServerBackups or ServerBackupsS3
    public final KeyEvent.Callback dialog; // Dialog or ImageView
    public final Object argOne; // String, List or EditText
    public final Object argTwo; // String, BackupManager, Dialog or EditText
    public final int action;

    /**
     * Nothing here checks the action against the argument types; a mismatch surfaces only at click
     * time, as a ClassCastException.
     */
    public DialogActionClickListener(Object target, KeyEvent.Callback dialog, Object argOne, Object argTwo, int action) {
        this.target = target;
        this.dialog = dialog;
        this.argOne = argOne;
        this.argTwo = argTwo;
        this.action = action;
    }

    // (FragmentHome, List, BackupManager, Dialog)
    public DialogActionClickListener(FragmentHome target, List backupsList, BackupManager backup, Dialog dialogProgress) {
        // Puts the progress dialog in the dialog slot and the BackupManager in argTwo, the order
        // in which case 1 reads them back.
        this(target, dialogProgress, backupsList, backup, 1);
    }

    // (ServerBackups, List, Dialog, Dialog)
    public DialogActionClickListener(ServerBackups target, List backupsList, Dialog dialogRemove, Dialog dialogProgress) {
        // The remove dialog goes in the dialog slot and the progress dialog in argTwo; case 3
        // reads them back in that order.
        this(target, dialogRemove, backupsList, dialogProgress, 3);
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: FragmentFrequentRecords.onConfirmDeleteClick((FragmentFrequentRecords) this.target, (Dialog) this.dialog, (String) this.argOne, (String) this.argTwo, v); return;
            case 1: FragmentHome.onBackupDialogClick((FragmentHome) this.target, (List) this.argOne, (BackupManager) this.argTwo, (Dialog) this.dialog, v); return;
            case 2: FragmentSettings.onShowPasswordClick((FragmentSettings) this.target, (ImageView) this.dialog, (EditText) this.argOne, (EditText) this.argTwo, v); return;
            case 3: ServerBackups.onBackupListDialogClick((ServerBackups) this.target, (List) this.argOne, (Dialog) this.dialog, (Dialog) this.argTwo, v); return;
            case 4: ServerBackups.onBackupDialogClick((ServerBackups) this.target, (Dialog) this.dialog, (String) this.argOne, (Dialog) this.argTwo, v); return;
            // Every action from 5 up, and any negative one, goes to ServerBackupsS3.
            default: ServerBackupsS3.onBackupDialogClick((ServerBackupsS3) this.target, (Dialog) this.dialog, (String) this.argOne, (Dialog) this.argTwo, v); return;
        }
    }
}
