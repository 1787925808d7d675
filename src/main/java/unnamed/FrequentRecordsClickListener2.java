package unnamed;

import android.view.View;

import mic.app.gastosdiarios_clasico.fragments.FragmentFrequentRecords;

/**
 * Maps kind to one of nine fragment click handlers. Kinds 0 to 7 each have a case; any other
 * value, including negatives, runs the ninth handler.
 */
public final class FrequentRecordsClickListener2 implements View.OnClickListener {
    public final int kind;
    public final FragmentFrequentRecords fragment;

    public FrequentRecordsClickListener2(FragmentFrequentRecords fragmentFrequentRecords, int kind) {
        this.kind = kind;
        this.fragment = fragmentFrequentRecords;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        FragmentFrequentRecords fragmentFrequentRecords = this.fragment;
        // A new handler needs its own case added before default, or it will share the ninth one.
        switch (kind) {
            case 0:
                FragmentFrequentRecords.onFirstViewClick(fragmentFrequentRecords, view);
                return;
            case 1:
                FragmentFrequentRecords.onSecondViewClick(fragmentFrequentRecords, view);
                return;
            case 2:
                FragmentFrequentRecords.onThirdViewClick(fragmentFrequentRecords, view);
                return;
            case 3:
                FragmentFrequentRecords.onFourthViewClick(fragmentFrequentRecords, view);
                return;
            case 4:
                FragmentFrequentRecords.onFifthViewClick(fragmentFrequentRecords, view);
                return;
            case 5:
                FragmentFrequentRecords.onSixthViewClick(fragmentFrequentRecords, view);
                return;
            case 6:
                FragmentFrequentRecords.onSeventhViewClick(fragmentFrequentRecords, view);
                return;
            case 7:
                FragmentFrequentRecords.onEighthViewClick(fragmentFrequentRecords, view);
                return;
            default:
                FragmentFrequentRecords.onNinthViewClick(fragmentFrequentRecords, view);
                return;
        }
    }
}
