// Stand-in for AndroidX dynamicanimation's AnimationHandler (androidx.dynamicanimation:dynamicanimation): the app calls an R8-only member absent from the published AAR.
package androidx.dynamicanimation.animation;

import android.os.SystemClock;

import java.util.ArrayList;

/** Moves the running animations on, frame by frame. */
public class AnimationHandler {
    /** A running animation; doAnimationFrame answers true once it has ended. */
    public interface AnimationFrameCallback {
        boolean doAnimationFrame(long frameTime);
    }

    public final ArrayList<AnimationFrameCallback> callbacks = new ArrayList<>();

    /** The posted frame task: moves every animation to now and drops those that ended. */
    public static void a(AnimationHandler handler) {
        long now = SystemClock.uptimeMillis();
        handler.callbacks.removeIf(callback -> callback.doAnimationFrame(now));
    }
}
