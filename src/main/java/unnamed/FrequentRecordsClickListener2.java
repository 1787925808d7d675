/*
 * Forwards clicks on the frequent-records screen to one of that fragment's static handlers, chosen
 * by a fixed kind, so many buttons can each hold their own small listener bound to the same
 * fragment.
 */
package unnamed;

import android.view.View;

import mic.app.gastosdiarios_clasico.fragments.FragmentFrequentRecords;

public final class FrequentRecordsClickListener2 implements View.OnClickListener {
    /**
     * 0 to 7 map to add, edit, delete, close, amount, account, cancel-delete and date; any other
     * value opens the categories handler.
     */
    public final int kind;
    public final FragmentFrequentRecords fragment;

    public FrequentRecordsClickListener2(FragmentFrequentRecords fragmentFrequentRecords, int kind) {
        this.kind = kind;
        this.fragment = fragmentFrequentRecords;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each handler gets the fragment and the clicked view, and the switch returns straight
        // after it, so exactly one handler runs per click.
        switch (this.kind) {
            case 0:
                FragmentFrequentRecords.onAddClick(this.fragment, view);
                return;
            case 1:
                FragmentFrequentRecords.onEditClick(this.fragment, view);
                return;
            case 2:
                FragmentFrequentRecords.onDeleteClick(this.fragment, view);
                return;
            case 3:
                FragmentFrequentRecords.onCloseClick(this.fragment, view);
                return;
            case 4:
                FragmentFrequentRecords.onAmountClick(this.fragment, view);
                return;
            case 5:
                FragmentFrequentRecords.onAccountClick(this.fragment, view);
                return;
            case 6:
                FragmentFrequentRecords.onCancelDeleteClick(this.fragment, view);
                return;
            case 7:
                FragmentFrequentRecords.onDateClick(this.fragment, view);
                return;
            default:
                FragmentFrequentRecords.onCategoriesClick(this.fragment, view);
                return;
        }
    }
}
