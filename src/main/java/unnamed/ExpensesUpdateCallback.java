/*
 * Serves three unrelated callback interfaces with one owner, argument and index triple. It acts as
 * a datatransport critical section that calls Uploader.f, as a Volley response listener that
 * passes a JSONObject to ServerDailyExpenses4, and as a date update listener for the two report
 * fragments. Each method casts the Object fields itself, so an instance works only for the
 * interface whose types it was built with. Only onUpdateDate looks at the variant.
 */
package unnamed;

import android.widget.TextView;

import com.android.volley.Response;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import mic.app.gastosdiarios_clasico.dialogs.DialogCalendar;
import mic.app.gastosdiarios_clasico.fragments.FragmentReportByCategory;
import mic.app.gastosdiarios_clasico.fragments.FragmentReportByDate;
import mic.app.gastosdiarios_clasico.server.ServerDailyExpenses4;

import org.json.JSONObject;

public final class ExpensesUpdateCallback implements DialogCalendar.OnUpdateDateListener, Response.Listener, SynchronizationGuard.CriticalSection {

    /**
     * Holds an Uploader, a ServerDailyExpenses4 or one of the report fragments, depending on which
     * callback the instance serves.
     */
    public final Object owner;
    /**
     * Holds the TransportContext, the OnResponseServer callback or the TextView that goes with
     * owner.
     */
    public final Object argument;
    public final int index;
    public final int variant;

    public ExpensesUpdateCallback(int index, Object owner, int variant, Object argument) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
        this.index = index;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Whatever Uploader.f returns becomes the result of the critical section.
        return Uploader.f((Uploader) this.owner, (TransportContext) this.argument, this.index);
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object response) {
        // The raw Volley response is cast to JSONObject, so the request must deliver one.
        ServerDailyExpenses4.onServerResponse((ServerDailyExpenses4) this.owner, (ServerDailyExpenses4.OnResponseServer) this.argument, this.index, (JSONObject) response);
    }

    @Override // mic.app.gastosdiarios_clasico.dialogs.DialogCalendar.OnUpdateDateListener
    public void onUpdateDate(String date) {
        // 0 selects FragmentReportByCategory and any other value FragmentReportByDate. owner must
        // be the matching fragment type, or the cast fails.
        switch (this.variant) {
            case 0:
                FragmentReportByCategory.onDateUpdated((FragmentReportByCategory) this.owner, (TextView) this.argument, this.index, date);
                return;
            default:
                FragmentReportByDate.onDateUpdated((FragmentReportByDate) this.owner, (TextView) this.argument, this.index, date);
                return;
        }
    }
}
