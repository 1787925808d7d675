/*
 * A single Runnable that carries one untyped target and a mode and, when run, performs the one
 * deferred action the mode selects, so the same class can be posted for many unrelated components.
 * The target is cast inside each case, so a target of the wrong type for its mode fails with
 * ClassCastException only when run, not when built. Every case ends in return, and every mode
 * above 28 or below 0 reaches the back-callback default.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.dynamicanimation.animation.AnimationHandler;
import androidx.work.ListenableFutureKt;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.Future;

import kotlinx.coroutines.Job;

import mic.app.gastosdiarios_clasico.activities.ActivityDailyExpenses4Login;
import mic.app.gastosdiarios_clasico.activities.ActivityEditCategories;
import mic.app.gastosdiarios_clasico.activities.ActivitySplash;
import mic.app.gastosdiarios_clasico.activities.ActivityUpdateWeeks;
import mic.app.gastosdiarios_clasico.ads_next_gen.ItemBannerLoadCallback;
import mic.app.gastosdiarios_clasico.fragments.FragmentCurrencyFormat;
import mic.app.gastosdiarios_clasico.fragments.FragmentFrequentRecords;
import mic.app.gastosdiarios_clasico.fragments.FragmentIntro01;
import mic.app.gastosdiarios_clasico.fragments.FragmentIntro03;
import mic.app.gastosdiarios_clasico.utils.MenuRecords;

import org.chromium.net.impl.JavaUploadDataSinkBase;

import static com.google.common.util.concurrent.MoreExecutors.directExecutor;

/**
 * Holds no state beyond its two final fields, so one instance can be run more than once; whether a
 * repeat is harmless depends on the target's action.
 */
public final class LifecycleRunnable implements Runnable {
    public final int mode;
    public final Object target;

    /**
     * Takes the target first and the mode second; neither is checked here, so a null or mismatched
     * target is only found when run reaches its case.
     */
    public LifecycleRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Modes 1 to 4, 18 to 21 and 28 call app screens and helpers. The rest go
        // to library components, each needing the exact target type its case casts to.
        switch (this.mode) {
            // Labels run from 0 to 28 with no gaps, so a new action needs its own label before
            // default, or it falls into the back-callback branch.
            case 0:
                // Recreates the given activity through ActivityCompat rather than by calling
                // Activity.recreate on it directly.
                ActivityCompat.recreate((Activity) this.target);
                return;
            case 1:
                ActivityDailyExpenses4Login.startSignIn((ActivityDailyExpenses4Login) this.target);
                return;
            case 2:
                ActivityEditCategories.showCategories((ActivityEditCategories) this.target);
                return;
            case 3:
                ActivitySplash.openNextScreen((ActivitySplash) this.target);
                return;
            case 4:
                ActivityUpdateWeeks.updateWeeks((ActivityUpdateWeeks) this.target);
                return;
            case 5:
                AnimationHandler.a((AnimationHandler) this.target);
                return;
            case 6:
                // The AdView goes to a static method of ItemBannerLoadCallback, so no callback
                // instance is needed.
                ItemBannerLoadCallback.relayoutBanner((AdView) this.target);
                return;
            case 7:
                // Carousel's step toward the index given to transitionToIndex reads private state;
                // refresh re-runs updateItems, which posts that step while the target is pending.
                ((Carousel) this.target).refresh();
                return;
            case 8:
                CarouselLayoutManager.k((CarouselLayoutManager) this.target);
                return;
            case 9:
                // The target here is a BufferedReader, not the CharSource. Closes it as the stream
                // of CharSource.lines() does on close.
                try {
                    ((BufferedReader) this.target).close();
                } catch (IOException e) {
                    // close throws the checked IOException, which Runnable.run cannot declare, so
                    // it is rethrown unchecked with the original as its cause.
                    throw new UncheckedIOException(e);
                }
                // Reached only when close succeeds; a failure leaves through the throw instead.
                return;
            case 10:
                // Accepts any AutoCloseable, so the target only needs that interface. ClosingFuture
                // closes it once the (already done) future finishes, logging any failure to close.
                ClosingFuture.submit(closer -> closer.eventuallyClose((AutoCloseable) this.target, directExecutor()),
                        directExecutor()).finishToFuture();
                // The future that finishToFuture returns is dropped, so run never waits for the
                // close or sees whether it failed.
                return;
            // ComponentActivity.invalidateMenu invalidates the options menu, so its menu providers
            // are asked to build it again.
            case 11:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            // Runs the dialog's back handling as a real back press would, giving its
            // OnBackPressedDispatcher callbacks the first chance to act.
            case 12:
                ((ComponentDialog) this.target).onBackPressed();
                return;
            case 13:
                CreateDigitalCredentialController.p((CreateDigitalCredentialController) this.target);
                return;
            case 14:
                CredentialProviderBeginSignInController.k((CredentialProviderBeginSignInController) this.target);
                return;
            case 15:
                CredentialProviderCreatePasswordController.l((CredentialProviderCreatePasswordController) this.target);
                return;
            case 16:
                CredentialProviderGetSignInIntentController.q((CredentialProviderGetSignInIntentController) this.target);
                return;
            case 17:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 18:
                FragmentCurrencyFormat.showFormat((FragmentCurrencyFormat) this.target);
                return;
            case 19:
                FragmentFrequentRecords.showFrequentRecords((FragmentFrequentRecords) this.target);
                return;
            case 20:
                FragmentIntro01.showFirstAccountDialog((FragmentIntro01) this.target);
                return;
            case 21:
                FragmentIntro03.applyTheme((FragmentIntro03) this.target);
                return;
            case 22:
                // Lets the reporter report fully drawn through its executor once no reporter is left.
                ((FullyDrawnReporter) this.target).addReporter();
                ((FullyDrawnReporter) this.target).removeReporter();
                return;
            case 23:
                // Accepts any Future, not only a ListenableFuture. Cancels it without interrupting.
                ((Future) this.target).cancel(false);
                return;
            case 24:
                JavaUploadDataSinkBase.g((JavaUploadDataSinkBase) this.target);
                return;
            case 25:
                // The target must be a kotlinx Job, not a future; it is handed to a static helper
                // of ListenableFutureKt.
                ListenableFutureKt.e((Job) this.target);
                return;
            case 26:
                MaterialButton.b((MaterialButton) this.target);
                return;
            case 27:
                MaterialTimePicker.G((MaterialTimePicker) this.target);
                return;
            case 28:
                MenuRecords.showMenu((MenuRecords) this.target);
                return;
            // Every mode not matched above, including 29 and any negative value, starts the
            // orchestrator listening for back callbacks with overlay priority.
            default:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
        }
    }
}
