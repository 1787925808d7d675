/*
 * A click listener bound to a FragmentFrequentRecords and a dialog that routes a click to the
 * fragment's save handler for mode 0 and to its cancel handler otherwise, passing the clicked view
 * along.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import mic.app.gastosdiarios_clasico.fragments.FragmentFrequentRecords;

public final class FrequentRecordsClickListener implements View.OnClickListener {
    public final int mode;
    public final FragmentFrequentRecords fragment;
    public final Dialog dialog;

    public FrequentRecordsClickListener(FragmentFrequentRecords fragmentFrequentRecords, Dialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragmentFrequentRecords;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FragmentFrequentRecords.onSaveClick(this.fragment, this.dialog, view);
                return;
            // Any mode other than 0 means cancel.
            default:
                FragmentFrequentRecords.onCancelClick(this.fragment, this.dialog, view);
                return;
        }
    }
}
