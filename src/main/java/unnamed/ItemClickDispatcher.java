/*
 * One AdapterView item click listener serves eleven screens and dialogs. The variant chosen at
 * construction picks a class, the target is cast to that class, and the click arguments go
 * unchanged to that class's static onListItemClick. If the variant and the target's type do not
 * match, nothing fails at construction; a ClassCastException is thrown on the first click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import mic.app.gastosdiarios_clasico.activities.ActivityEditCategories;
import mic.app.gastosdiarios_clasico.dialogs.DialogBackups;
import mic.app.gastosdiarios_clasico.fragments.FragmentAccounts;
import mic.app.gastosdiarios_clasico.fragments.FragmentAgenda;
import mic.app.gastosdiarios_clasico.fragments.FragmentBudgets;
import mic.app.gastosdiarios_clasico.fragments.FragmentCurrencyFormat;
import mic.app.gastosdiarios_clasico.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios_clasico.fragments.FragmentMovements;
import mic.app.gastosdiarios_clasico.fragments.FragmentReportByCategory;
import mic.app.gastosdiarios_clasico.fragments.FragmentReportByDate;
import mic.app.gastosdiarios_clasico.google.DriveV3;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    /**
     * Must be an instance of the class the variant selects; the constructor does not check this.
     */
    public final Object target;
    /**
     * 0 ActivityEditCategories, 1 DialogBackups, 2 DriveV3, 3 FragmentAccounts, 4 FragmentAgenda,
     * 5 FragmentBudgets, 6 FragmentCurrencyFormat, 7 FragmentFrequentRecords, 8 FragmentMovements,
     * 9 FragmentReportByCategory; every other value, such as 10 or -1, goes to
     * FragmentReportByDate.
     */
    public final int variant;

    public ItemClickDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.variant) {
            case 0:
                ActivityEditCategories.onListItemClick((ActivityEditCategories) this.target, adapterView, view, position, id);
                return;
            case 1:
                DialogBackups.onListItemClick((DialogBackups) this.target, adapterView, view, position, id);
                return;
            case 2:
                DriveV3.onListItemClick((DriveV3) this.target, adapterView, view, position, id);
                return;
            case 3:
                FragmentAccounts.onListItemClick((FragmentAccounts) this.target, adapterView, view, position, id);
                return;
            case 4:
                FragmentAgenda.onListItemClick((FragmentAgenda) this.target, adapterView, view, position, id);
                return;
            case 5:
                FragmentBudgets.onListItemClick((FragmentBudgets) this.target, adapterView, view, position, id);
                return;
            case 6:
                FragmentCurrencyFormat.onListItemClick((FragmentCurrencyFormat) this.target, adapterView, view, position, id);
                return;
            case 7:
                FragmentFrequentRecords.onListItemClick((FragmentFrequentRecords) this.target, adapterView, view, position, id);
                return;
            case 8:
                FragmentMovements.onListItemClick((FragmentMovements) this.target, adapterView, view, position, id);
                return;
            case 9:
                FragmentReportByCategory.onListItemClick((FragmentReportByCategory) this.target, adapterView, view, position, id);
                return;
            // This default already takes every unlisted number, so a new target needs its own case
            // placed above it.
            default:
                FragmentReportByDate.onListItemClick((FragmentReportByDate) this.target, adapterView, view, position, id);
                return;
        }
    }
}
