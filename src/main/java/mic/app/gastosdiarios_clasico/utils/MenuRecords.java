/*
 * Shows a dialog with three record buttons and, on a press, closes it and opens the matching
 * fragment in ActivityMain. show posts a LifecycleRunnable to the window's decor view, so that
 * work runs on a later main-looper pass rather than inside the caller. showMenu builds the dialog
 * and tags each button with its screen class, and onScreenButtonClick reads that tag back.
 */
package mic.app.gastosdiarios_clasico.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import mic.app.gastosdiarios_clasico.R;
import mic.app.gastosdiarios_clasico.activities.ActivityMain;
import mic.app.gastosdiarios_clasico.fragments.FragmentAddRecord;
import mic.app.gastosdiarios_clasico.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios_clasico.fragments.FragmentMovements;

import unnamed.LifecycleRunnable;
import unnamed.ViewClickListener;

public class MenuRecords {
    /**
     * BUTTONS and SCREENS pair by index: button i opens SCREENS[i], so both arrays must keep the
     * same length and order.
     */
    private static final int[] BUTTONS = {R.id.buttonAddRecord, R.id.buttonFrequentRecords, R.id.buttonMovements};
    private static final Class<?>[] SCREENS = {FragmentAddRecord.class, FragmentFrequentRecords.class, FragmentMovements.class};
    private final ActivityMain activity;

    public MenuRecords(ActivityMain activity) {
        this.activity = activity;
    }

    public void show() {
        this.activity.getWindow().getDecorView().post(new LifecycleRunnable(this, 28));
    }

    public static void showMenu(MenuRecords menuRecords) {
        CustomDialog customDialog = new CustomDialog(menuRecords.activity);
        Dialog dialog = customDialog.buildDialog(R.layout.dialog_menu_records, true);
        customDialog.setTitleDialog(R.id.titleDialog);
        for (int i = 0; i < BUTTONS.length; i++) {
            Button button = customDialog.setButtonDialog(BUTTONS[i]);
            button.setTag(SCREENS[i]);
            button.setOnClickListener(new ViewClickListener(27, menuRecords, dialog));
        }
    }

    public static void onScreenButtonClick(MenuRecords menuRecords, Dialog dialog, View view) {
        dialog.dismiss();
        // The tag set in showMenu is a Class that is checked against Fragment here, so a tag that
        // is not a fragment class throws ClassCastException.
        menuRecords.activity.showFragment(((Class<?>) view.getTag()).asSubclass(Fragment.class));
    }
}
