/*
 * Defers one of three calls into a Callable, so an executor can run it later with arguments
 * captured now. The kind chooses between a WorkManager Processor call, a reflective method call
 * and a j23 call; call returns that call's result.
 */
package unnamed;

import ads_mobile_sdk.j23;
import ads_mobile_sdk.vc2;

import androidx.work.impl.Processor;

import com.google.common.base.Throwables;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ReflectiveCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Serializable secondArg;

    /**
     * The meaning of the three values depends on kind, and each must match the casts in call or
     * call fails with ClassCastException.
     */
    public ReflectiveCallable(Object target, Object firstArg, Serializable secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return Processor.a((Processor) this.target, (ArrayList) this.firstArg, (String) this.secondArg);
            case 1:
                // Kind 1: target is the Method, firstArg the receiver, and secondArg the argument
                // array.
                // As SimpleTimeLimiter's proxy does, the method's own exception is rethrown unwrapped.
                try {
                    return ((Method) this.target).invoke(this.firstArg, (Object[]) this.secondArg);
                } catch (InvocationTargetException e) {
                    // A checked or runtime exception thrown by the invoked method escapes as
                    // itself, so callers can catch the real type.
                    Throwables.throwIfInstanceOf(e.getCause(), Exception.class);
                    Throwables.throwIfUnchecked(e.getCause());
                    // Reached only when the cause is neither an Exception nor an unchecked
                    // throwable; the InvocationTargetException is then rethrown as it is.
                    throw e;
                }
            default:
                // Every kind other than 0 and 1 takes this path, with firstArg a vc2 and secondArg
                // a byte array.
                return ((j23) this.target).b((vc2) this.firstArg, (byte[]) this.secondArg);
        }
    }
}
