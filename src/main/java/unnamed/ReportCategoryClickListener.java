package unnamed;

import android.view.View;
import android.widget.Button;

import mic.app.gastosdiarios_clasico.fragments.FragmentReportByCategory;

/**
 * Click listener shared by two buttons of FragmentReportByCategory. The variant picks the handler.
 */
public final class ReportCategoryClickListener implements View.OnClickListener {

    public final FragmentReportByCategory fragment;
    public final Button button;
    public final int variant;

    public ReportCategoryClickListener(FragmentReportByCategory fragmentReportByCategory, Button button, int i) {
        this.variant = i;
        this.fragment = fragmentReportByCategory;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        Button button = this.button;
        FragmentReportByCategory fragmentReportByCategory = this.fragment;
        // Variant 0 selects the first handler. Every other value goes to onSecondButtonClick with
        // the same button.
        switch (i) {
            case 0:
                FragmentReportByCategory.onFirstButtonClick(fragmentReportByCategory, button, view);
                return;
            default:
                FragmentReportByCategory.onSecondButtonClick(fragmentReportByCategory, button, view);
                return;
        }
    }
}
