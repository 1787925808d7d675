/*
 * A Runnable that carries one untyped target and, when run, performs the single release, close or
 * notification step its mode selects: lifecycle dispatch, stream closing, connection disconnects
 * and calls into types from the ads_mobile_sdk package. Like LifecycleRunnable, it fixes mode and
 * target at construction and casts only when run, so a wrong pairing shows up as a
 * ClassCastException at that moment. The array modes go through closeAll, which keeps closing past
 * a failing stream.
 */
package unnamed;

import ads_mobile_sdk.cf3;
import ads_mobile_sdk.pq0;
import ads_mobile_sdk.sx1;
import ads_mobile_sdk.xq1;
import ads_mobile_sdk.yb2;
import ads_mobile_sdk.zc3;

import android.widget.EditText;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.webkit.WebViewCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.net.HttpURLConnection;
import java.util.stream.BaseStream;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

import kotlin.jvm.functions.Function0;

import mic.app.gastosdiarios_clasico.ads_next_gen.RewardedManager;

public final class ResourceReleaseRunnable implements Runnable {
    public final int mode;
    public final Object target;

    /**
     * Same argument order as LifecycleRunnable: the target first, then the mode.
     */
    public ResourceReleaseRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Cases 6, 7, 8 and 11 close a single stream, while 5, 9, 10 and 12 close an array of
        // streams of the matching kind, as a closed Streams.concat does. For those the target must
        // be the array, not one stream.
        switch (this.mode) {
            case 0:
                // ProcessLifecycleOwner's delayed pause: ON_PAUSE, then ON_STOP, each if still due.
                ((ProcessLifecycleOwner) this.target).dispatchPauseIfNeeded$lifecycle_process_release();
                ((ProcessLifecycleOwner) this.target).dispatchStopIfNeeded$lifecycle_process_release();
                return;
            case 1:
                RewardedManager.notifyRewardFinished((RewardedManager) this.target);
                return;
            case 2:
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) this.target);
                return;
            case 3:
                SearchBar.g((SearchBar) this.target);
                return;
            // Not a release step: it moves input focus to the EditText, which like any view call
            // belongs on the main thread.
            case 4:
                ((EditText) this.target).requestFocus();
                return;
            case 5:
                closeAll((IntStream[]) this.target);
                return;
            case 6:
                ((IntStream) this.target).close();
                return;
            case 7:
                ((DoubleStream) this.target).close();
                return;
            case 8:
                ((LongStream) this.target).close();
                return;
            case 9:
                closeAll((DoubleStream[]) this.target);
                return;
            case 10:
                closeAll((LongStream[]) this.target);
                return;
            case 11:
                ((Stream) this.target).close();
                return;
            case 12:
                closeAll((Stream[]) this.target);
                return;
            case 13:
                TextInputLayout.a((TextInputLayout) this.target);
                return;
            case 14:
                UserMetadata.a((UserMetadata) this.target);
                return;
            // Runs any Kotlin Function0 and discards what it returns.
            case 15:
                ((Function0) this.target).invoke();
                return;
            case 16:
                WebViewCompat.a((WebViewCompat.WebViewStartUpCallback) this.target);
                return;
            case 17:
                WorkInitializer.b((WorkInitializer) this.target);
                return;
            case 18:
                ((cf3) this.target).d();
                return;
            case 19:
                ((pq0) this.target).b();
                return;
            case 20:
                ((sx1) this.target).c();
                return;
            // disconnect signals that no more requests to that server are expected, so the
            // underlying socket may be closed rather than reused.
            case 21:
                ((HttpURLConnection) this.target).disconnect();
                return;
            case 22:
                xq1.a((xq1) this.target);
                return;
            case 23:
                ((yb2) this.target).c();
                return;
            // Mode 24 and every unlisted value, negatives included, call a on the zc3 target; this
            // branch has no return because it is the last.
            default:
                ((zc3) this.target).a();
        }
    }

    /**
     * Closes every stream even when one fails, as the stream Guava's Streams.concat returns does on
     * close: the first failure is thrown after all are closed, later ones suppressed into it.
     */
    private static void closeAll(BaseStream<?, ?>[] streams) {
        RuntimeException failure = null;
        // A null array throws NullPointerException before anything is closed, and an empty one
        // closes nothing and returns; a null element throws inside the try, where it is caught and
        // recorded like any other close failure.
        for (BaseStream<?, ?> stream : streams) {
            // Only RuntimeException is caught; an Error thrown by close is not, and it ends the
            // loop with the later streams not yet closed.
            try {
                stream.close();
            } catch (RuntimeException e) {
                if (failure == null) {
                    failure = e;
                } else {
                    // Example: if streams 1 and 3 of three fail, stream 2 is still closed, and
                    // stream 1's exception is thrown with stream 3's attached as suppressed.
                    failure.addSuppressed(e);
                }
            }
        }
        if (failure != null) {
            throw failure;
        }
    }
}
