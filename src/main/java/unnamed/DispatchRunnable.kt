/*
 * Bundles an integer selector with a target and an argument into one Runnable, so many different
 * deferred calls share a single class. run() picks the branch by selector, casts target and
 * argument to the types that branch expects, and makes one call. A wrong pairing fails with
 * ClassCastException only when run() is called, not at construction. Most branches pass the pair
 * on to a method called on the named class. Branch 0 renames the current thread around a nested
 * Runnable, and branches 26 and 27 handle a fragment strict-mode Violation inline. Selector values
 * from 29 up, and any negative value, fall to the job-scheduler branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.ProgressDialog
import android.app.job.JobParameters
import android.util.Log
import android.widget.ListView
import android.widget.TextView
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.base.Supplier
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import mic.app.gastosdiarios_clasico.dropbox.DropboxV7
import mic.app.gastosdiarios_clasico.fragments.FragmentAccounts
import mic.app.gastosdiarios_clasico.fragments.FragmentCurrencyFormat
import org.chromium.net.impl.JavaUploadDataSinkBase

/**
 * Holds nothing beyond the three constructor values, so running the same instance again repeats
 * the same call on the same objects.
 */
class DispatchRunnable(
    val selector: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (selector) {
            // Guava's thread-renaming Runnable: runs under the supplied thread name, then restores it.
            0 -> Thread.currentThread().let { thread ->
                val name = thread.name
                // The old name is read first. The supplier runs here, on the running thread, on
                // each run(). A non-String result fails the cast before the nested Runnable
                // starts, and the thread name stays unchanged.
                thread.name = (target as Supplier<*>).get() as String
                // The finally block restores the saved name even when the nested Runnable throws,
                // so the thread doesn't keep the borrowed name; the exception still propagates.
                try { (argument as Runnable).run() } finally { thread.name = name }
            }
            // Each forwarding branch only casts and passes the pair on, and the called method does
            // the work. A pair built for another selector fails at the cast, before anything is
            // called.
            1 -> CancelWorkRunnable.d(target as WorkManagerImpl, argument as UUID)
            2 -> CancelWorkRunnable.f(target as WorkDatabase, argument as WorkManagerImpl)
            3 -> ConstraintTracker.a(target as List<*>, argument as ConstraintTracker<*>)
            4 -> CrashlyticsCore.h(target as CrashlyticsCore, argument as Map<String?, String?>)
            5 -> CrashlyticsCore.c(target as CrashlyticsCore, argument as Throwable)
            6 -> CrashlyticsCore.d(target as CrashlyticsCore, argument as String)
            7 -> CreateDigitalCredentialController.d(target as CreateDigitalCredentialController, argument as CreateCredentialResponse)
            8 -> CreatePasswordCredentialController.k(target as CreatePasswordCredentialController, argument as CreateCredentialResponse)
            // Selector 9 takes the caller's callback as target, unlike 10, which takes the
            // controller itself.
            9 -> CreatePublicKeyCredentialController.g(target as CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>, argument as CreateCredentialException)
            10 -> CreatePublicKeyCredentialController.f(target as CreatePublicKeyCredentialController, argument as CreateCredentialResponse)
            11 -> CredentialProviderBeginSignInController.m(target as CredentialProviderBeginSignInController, argument as GetCredentialUnknownException)
            12 -> CredentialProviderBeginSignInController.g(target as CredentialProviderBeginSignInController, argument as GetCredentialResponse)
            13 -> CredentialProviderBeginSignInController.n(target as CredentialProviderBeginSignInController, argument as Ref.ObjectRef<*>)
            // Selector 14 passes argument uncast, so any value, null included, reaches the call.
            14 -> CredentialProviderController.a(target as CredentialManagerCallback<Any?, Any?>, argument)
            15 -> CredentialProviderCreatePasswordController.g(target as CredentialProviderCreatePasswordController, argument as CreateCredentialResponse)
            16 -> CredentialProviderCreatePublicKeyCredentialController.j(target as CredentialProviderCreatePublicKeyCredentialController, argument as CreateCredentialResponse)
            17 -> CredentialProviderGetSignInIntentController.r(target as CredentialProviderGetSignInIntentController, argument as GetCredentialUnknownException)
            18 -> CredentialProviderGetSignInIntentController.p(target as CredentialProviderGetSignInIntentController, argument as Ref.ObjectRef<*>)
            19 -> CredentialProviderGetSignInIntentController.v(target as CredentialProviderGetSignInIntentController, argument as GetCredentialResponse)
            20 -> CredentialProviderGetSignInIntentController.i(target as CredentialProviderGetSignInIntentController, argument as GetCredentialUnsupportedException)
            // Nothing runs here directly; argument is handed to the queue together with
            // EmptyCoroutineContext.
            21 -> (target as DispatchQueue).dispatchAndEnqueue(EmptyCoroutineContext, argument as Runnable)
            22 -> DropboxV7.showStatus(target as DropboxV7, argument as TextView)
            23 -> FragmentAccounts.dismissProgress(target as FragmentAccounts, argument as ProgressDialog)
            24 -> FragmentAccounts.showRows(target as FragmentAccounts, argument as ListView)
            25 -> FragmentCurrencyFormat.showRows(target as FragmentCurrencyFormat, argument as ListView)
            // Selectors 26 and 27 both take a Violation. Target is a Policy for 26 and a String
            // for 27.
            // As FragmentStrictMode does: 26 hands the violation to the policy's listener, 27 logs it
            // for the fragment named by target and throws it (PENALTY_DEATH).
            26 -> (target as FragmentStrictMode.Policy).listener!!.onViolation(argument as Violation)
            // Target is cast to String inside the message. A non-String target throws
            // ClassCastException, and the violation is then neither logged nor thrown. Otherwise
            // the throw leaves run() and reaches whatever executes this runnable.
            27 -> (argument as Violation).let { Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${target as String}", it); throw it }
            // Selector 28 passes argument before target, the reverse of the other forwarding
            // branches. Here the Runnable is the argument and the String is the target.
            28 -> JavaUploadDataSinkBase.c(argument as Runnable, target as String)
            else -> JobInfoSchedulerService.a(target as JobInfoSchedulerService, argument as JobParameters)
        }
    }
}
