/*
 * Maps one Android click callback onto one of many static click handlers in the app's activities,
 * dialogs and views, or in library widgets. A caller builds the listener with the object that owns
 * the handler and an integer kind, then sets it on a view. At click time onClick switches on that
 * kind, casts the stored target to the matching type and passes it, with the clicked view, to the
 * handler. Both fields are final, so one instance always dispatches to the same handler for its
 * whole life.
 */
package unnamed;

import ads_mobile_sdk.bq2;
import ads_mobile_sdk.bz;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.lm1;

import android.view.View;

import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.snackbar.Snackbar;

import mic.app.gastosdiarios_clasico.activities.ActivityCurrencyFormat;
import mic.app.gastosdiarios_clasico.activities.ActivityDatabase;
import mic.app.gastosdiarios_clasico.activities.ActivityDevelopment;
import mic.app.gastosdiarios_clasico.activities.ActivityHelp;
import mic.app.gastosdiarios_clasico.activities.ActivityMain;
import mic.app.gastosdiarios_clasico.activities.ActivityShowPhotos;
import mic.app.gastosdiarios_clasico.activities.ActivityStore;
import mic.app.gastosdiarios_clasico.activities.ActivityWelcome;
import mic.app.gastosdiarios_clasico.dialogs.DialogLoading;
import mic.app.gastosdiarios_clasico.dropbox.ActivityDropboxAuth;
import mic.app.gastosdiarios_clasico.dropbox.DropboxV7;
import mic.app.gastosdiarios_clasico.google.DriveV3;
import mic.app.gastosdiarios_clasico.utils.BalanceView;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick: 0 through 16 each have their own case, and any other value,
     * negative ones included, falls to the lm1 default.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen case casts to; a mismatch is not caught at
     * construction and shows up only on a click, as ClassCastException.
     */
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case hands the handler both the stored target and the view that was clicked, then
        // returns at once, so exactly one handler runs per click.
        switch (this.kind) {
            case 0:
                ActivityCurrencyFormat.onBackClick((ActivityCurrencyFormat) this.target, view);
                return;
            case 1:
                ActivityDatabase.onBackClick((ActivityDatabase) this.target, view);
                return;
            case 2:
                ActivityDevelopment.onBackClick((ActivityDevelopment) this.target, view);
                return;
            case 3:
                ActivityDropboxAuth.onConnectClick((ActivityDropboxAuth) this.target, view);
                return;
            case 4:
                ActivityHelp.onViewClick((ActivityHelp) this.target, view);
                return;
            case 5:
                ActivityMain.onViewClick((ActivityMain) this.target, view);
                return;
            case 6:
                ActivityShowPhotos.onCloseClick((ActivityShowPhotos) this.target, view);
                return;
            case 7:
                ActivityStore.onViewClick((ActivityStore) this.target, view);
                return;
            case 8:
                ActivityWelcome.onNextClick((ActivityWelcome) this.target, view);
                return;
            case 9:
                BalanceView.onTitleClicked((BalanceView) this.target, view);
                return;
            case 10:
                DialogLoading.onCancelClick((DialogLoading) this.target, view);
                return;
            case 11:
                DriveV3.onViewClick((DriveV3) this.target, view);
                return;
            case 12:
                DropboxV7.onViewClick((DropboxV7) this.target, view);
                return;
            case 13:
                MaterialButtonGroup.c((MaterialButtonGroup) this.target, view);
                return;
            case 14:
                Snackbar.A((Snackbar) this.target, view);
                return;
            case 15:
                // Case 15 stores a bq2 target but calls bz.a; the default case of TouchDispatcher
                // calls bz.a with the same kind of target for touch events.
                bz.a((bq2) this.target, view);
                return;
            case 16:
                hq0.a((hq0) this.target, view);
                return;
            default:
                lm1.a((lm1) this.target, view);
                return;
        }
    }
}
