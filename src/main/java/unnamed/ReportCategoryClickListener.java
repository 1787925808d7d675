/*
 * Sends a click to FragmentReportByCategory's onDateFromClick or onDateToClick, along with the
 * captured fragment, the captured button and the clicked view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import mic.app.gastosdiarios_clasico.fragments.FragmentReportByCategory;

public final class ReportCategoryClickListener implements View.OnClickListener {

    public final FragmentReportByCategory fragment;
    /**
     * Held apart from the clicked view and passed to the handler as its own argument.
     */
    public final Button button;
    public final int variant;

    public ReportCategoryClickListener(FragmentReportByCategory fragmentReportByCategory, Button button, int variant) {
        this.variant = variant;
        this.fragment = fragmentReportByCategory;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variant 0 selects the first handler. Every other value goes to onDateToClick with
        // the same button.
        switch (this.variant) {
            case 0:
                FragmentReportByCategory.onDateFromClick(this.fragment, this.button, view);
                return;
            default:
                FragmentReportByCategory.onDateToClick(this.fragment, this.button, view);
                return;
        }
    }
}
