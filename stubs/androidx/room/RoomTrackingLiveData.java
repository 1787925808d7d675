// Stand-in for room-runtime's RoomTrackingLiveData (Room, not on the class path): a LiveData that re-runs its query when its tables change.
package androidx.room;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

public class RoomTrackingLiveData<T> extends LiveData<T> {
    final Callable<T> computeFunction;

    public RoomTrackingLiveData(Callable<T> computeFunction) {
        this.computeFunction = computeFunction;
    }

    /** The tables changed: while observed, runs the query again and posts its result. */
    void invalidated() {
        if (hasActiveObservers()) {
            try {
                postValue(this.computeFunction.call());
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
        }
    }
}
