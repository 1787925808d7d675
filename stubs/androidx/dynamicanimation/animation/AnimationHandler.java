// Stand-in for dynamicanimation's AnimationHandler (not on the class path).
package androidx.dynamicanimation.animation;

import android.os.SystemClock;

import java.util.ArrayList;

public class AnimationHandler {
    /** A running animation; doAnimationFrame answers true once it has ended. */
    public interface AnimationFrameCallback {
        boolean doAnimationFrame(long frameTime);
    }

    public final ArrayList<AnimationFrameCallback> callbacks = new ArrayList<>();

    public static void a(AnimationHandler handler) {
        long now = SystemClock.uptimeMillis();
        handler.callbacks.removeIf(callback -> callback.doAnimationFrame(now));
    }
}
