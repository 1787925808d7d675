/*
 * Sends list item clicks to one of three FragmentDatabase handlers. Each handler gets the same
 * captured list and dialog plus the full click arguments from the AdapterView.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import mic.app.gastosdiarios_clasico.fragments.FragmentDatabase;

public final class DatabaseItemClickListener implements AdapterView.OnItemClickListener {

    public final FragmentDatabase fragment;
    public final List list;
    public final Dialog dialog;
    /**
     * 0 goes to onPlaceClick, 1 to onServerBackupClick, and any other value, including negatives,
     * to onS3BackupClick.
     */
    public final int variant;

    public DatabaseItemClickListener(FragmentDatabase fragmentDatabase, List list, Dialog dialog, int variant) {
        this.variant = variant;
        this.fragment = fragmentDatabase;
        this.list = list;
        this.dialog = dialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.variant) {
            case 0:
                FragmentDatabase.onPlaceClick(this.fragment, this.list, this.dialog, adapterView, view, position, id);
                return;
            case 1:
                FragmentDatabase.onServerBackupClick(this.fragment, this.list, this.dialog, adapterView, view, position, id);
                return;
            default:
                FragmentDatabase.onS3BackupClick(this.fragment, this.list, this.dialog, adapterView, view, position, id);
                return;
        }
    }
}
