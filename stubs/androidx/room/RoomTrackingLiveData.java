// Stand-in for room-runtime's RoomTrackingLiveData (not on the class path).
package androidx.room;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

public class RoomTrackingLiveData<T> extends LiveData<T> {
    final Callable<T> computeFunction;

    /**
     * Takes only the query, whereas Room's constructor also takes the database and tables.
     */
    public RoomTrackingLiveData(Callable<T> computeFunction) {
        this.computeFunction = computeFunction;
    }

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
