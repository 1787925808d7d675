// Stand-in for room-runtime's synthetic RoomTrackingLiveData$observer$1 (not on the class path).
package androidx.room;

public final class RoomTrackingLiveData$observer$1 {
    public static void a(RoomTrackingLiveData liveData) {
        liveData.invalidated();
    }
}
