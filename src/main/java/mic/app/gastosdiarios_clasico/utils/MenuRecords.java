package mic.app.gastosdiarios_clasico.utils;

import android.app.Dialog;
import android.view.View;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityMain;
import mic.app.gastosdiarios_clasico.fragments.FragmentAddRecord;
import mic.app.gastosdiarios_clasico.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios_clasico.fragments.FragmentMovements;

import unnamed.LifecycleRunnable;
import unnamed.ViewClickListener;

/**
 * The records menu of the main screen: add a record, the frequent records or the movements.
 */
public class MenuRecords {
    private static final int[] BUTTONS = {R.id.buttonAddRecord, R.id.buttonFrequentRecords, R.id.buttonMovements};
    private final ActivityMain activity;

    public MenuRecords(ActivityMain activity) {
        this.activity = activity;
    }

    /**
     * The menu opens once the click that asked for it has finished.
     */
    public void show() {
        this.activity.getWindow().getDecorView().post(new LifecycleRunnable(this, 28));
    }

    public static void runPostedTask(MenuRecords menuRecords) {
        CustomDialog customDialog = new CustomDialog(menuRecords.activity);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_menu_records, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        for (int id : BUTTONS) {
            customDialog.setButtonDialog(id).setOnClickListener(new ViewClickListener(27, menuRecords, dialog));
        }
    }

    /**
     * Closes the menu and shows the chosen screen in the main screen.
     */
    public static void onDialogClick(MenuRecords menuRecords, Dialog dialog, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.buttonAddRecord) {
            menuRecords.activity.showFragment(FragmentAddRecord.class);
        } else if (view.getId() == R.id.buttonFrequentRecords) {
            menuRecords.activity.showFragment(FragmentFrequentRecords.class);
        } else {
            menuRecords.activity.showFragment(FragmentMovements.class);
        }
    }
}
