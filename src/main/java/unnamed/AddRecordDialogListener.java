/*
 * Passes results from the calculator and calendar dialogs back to the add-record fragment, turning
 * each dialog callback into a static call on that fragment.
 */
package unnamed;

import mic.app.gastosdiarios_clasico.dialogs.DialogCalculator;
import mic.app.gastosdiarios_clasico.dialogs.DialogCalendar;
import mic.app.gastosdiarios_clasico.fragments.FragmentAddRecord;

/**
 * One instance can be given to both dialogs because it implements both callback interfaces, and
 * each callback forwards its string untouched to the fragment it was built with.
 */
public final class AddRecordDialogListener implements DialogCalculator.OnUpdateResultListener, DialogCalendar.OnUpdateDateListener {
    public final FragmentAddRecord fragment;

    public AddRecordDialogListener(FragmentAddRecord fragmentAddRecord) {
        this.fragment = fragmentAddRecord;
    }

    @Override // mic.app.gastosdiarios_clasico.dialogs.DialogCalendar.OnUpdateDateListener
    public final void onUpdateDate(String date) {
        FragmentAddRecord.applySelectedDate(this.fragment, date);
    }

    @Override // mic.app.gastosdiarios_clasico.dialogs.DialogCalculator.OnUpdateResultListener
    public final void onUpdateResult(String result) {
        FragmentAddRecord.applyCalculatorResult(this.fragment, result);
    }
}
