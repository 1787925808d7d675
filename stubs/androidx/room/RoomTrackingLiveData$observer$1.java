// Stand-in for room-runtime's synthetic class RoomTrackingLiveData$observer$1 (Room, not on the class path): the app imports it for its R8-only member.
package androidx.room;

/** The invalidation observer of a RoomTrackingLiveData. */
public final class RoomTrackingLiveData$observer$1 {
    /** Its tables were invalidated: the live data refreshes. */
    public static void a(RoomTrackingLiveData liveData) {
        liveData.invalidated();
    }
}
