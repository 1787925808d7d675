package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import mic.app.gastosdiarios_clasico.fragments.FragmentDatabase;

/**
 * Item-click listener for three dialog lists of FragmentDatabase. It carries the list and dialog
 * so each handler can act on the tapped entry.
 */
public final class DatabaseItemClickListener implements AdapterView.OnItemClickListener {

    public final FragmentDatabase fragment;
    public final List list;
    public final Dialog dialog;
    public final int variant;

    public DatabaseItemClickListener(FragmentDatabase fragmentDatabase, List list, Dialog dialog, int i) {
        this.variant = i;
        this.fragment = fragmentDatabase;
        this.list = list;
        this.dialog = dialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.variant;
        Dialog dialog = this.dialog;
        List list = this.list;
        FragmentDatabase fragmentDatabase = this.fragment;
        // Variant 0 selects the first handler and 1 the second. Any other value, negatives
        // included, falls to the third.
        switch (i2) {
            case 0:
                FragmentDatabase.onFirstDialogItemClick(fragmentDatabase, list, dialog, adapterView, view, i, j);
                return;
            case 1:
                FragmentDatabase.onSecondDialogItemClick(fragmentDatabase, list, dialog, adapterView, view, i, j);
                return;
            default:
                FragmentDatabase.onThirdDialogItemClick(fragmentDatabase, list, dialog, adapterView, view, i, j);
                return;
        }
    }
}
