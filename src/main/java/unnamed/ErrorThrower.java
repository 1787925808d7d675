/*
 * Gathers static helpers that each build one exception and throw it, so calling code can raise an
 * error with a single call; none of the static helpers returns normally. Exceptions that may be
 * checked go through sneakyThrow, so the helpers need no throws clause for them. The one instance
 * method implements the is2 interface by handing a binder to bz0.a.
 */
package unnamed;

import ads_mobile_sdk.bz0;
import ads_mobile_sdk.is2;

import android.os.IBinder;

import com.google.android.gms.internal.fido.zzhf;
import com.google.android.gms.internal.gtm.zzacp;
import com.google.android.gms.internal.gtm.zzacq;
import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.play_billing.zzgc;
import com.google.android.recaptcha.internal.zzce;
import com.google.android.recaptcha.internal.zznm;
import com.google.android.recaptcha.internal.zznn;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

public final class ErrorThrower implements is2 {
    public static void throwOutOfMemory() {
        throw new OutOfMemoryError();
    }

    /**
     * capacity only sizes the StringBuilder's buffer; the message is the same text followed by
     * size, for example -4 gives "serialized size must be non-negative, was -4".
     */
    public static void throwNegativeSize(int capacity, int size) {
        throw new IllegalStateException(new StringBuilder(capacity).append("serialized size must be non-negative, was ").append(size).toString());
    }

    /**
     * Concatenates prefix, first, middle and second with no added spaces, so prefix "index ",
     * first 3, middle " not below ", second 7 gives "index 3 not below 7".
     */
    public static void throwIllegalArgumentWithValues(int capacity, int first, int second, Object prefix, Object middle) {
        throw new IllegalArgumentException(new StringBuilder(capacity).append(prefix).append(first).append(middle).append(second).toString());
    }

    public static void throwIllegalArgument(int capacity, int value, Object prefix) {
        throw new IllegalArgumentException(new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    /**
     * The first two ints and the cause go straight into the zzce constructor; the helper adds no
     * message of its own.
     */
    public static void throwWrapped(int first, int second, Throwable cause) {
        throw sneakyThrow(new zzce(first, second, cause));
    }

    /**
     * Passes the binder straight to bz0.a and returns its result; this is the only member that can
     * return normally.
     */
    @Override // ads_mobile_sdk.is2
    public Object a(IBinder iBinder) {
        return bz0.a(iBinder);
    }

    public static void throwIntegerValueError(long value, Object suffix) throws zzhf {
        // The value and suffix are joined with no separator, so suffix must supply its own leading text.
        throw new zzhf("Integer value " + value + suffix);
    }

    public static void throwIllegalState(Object message) {
        // A null message throws NullPointerException here instead of the intended exception.
        throw new IllegalStateException(message.toString());
    }

    public static void throwArrayIndexOutOfBounds(String message) {
        throw new ArrayIndexOutOfBoundsException(message);
    }

    /**
     * Uses prefix as the starting text, so ("size ", 10L, " exceeds ", 8, ".") gives "size 10
     * exceeds 8.".
     */
    public static void throwFormattedIllegalArgument(String prefix, long first, Object middle, int second, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString());
    }

    public static void throwIOException(String message, Throwable cause) {
        throw sneakyThrow(new IOException(message, cause));
    }

    /**
     * String.format runs only when the error is thrown, so callers pay for formatting only on the
     * failure path.
     */
    public static void throwFormattedArrayIndex(String format, Object[] args) {
        throw new ArrayIndexOutOfBoundsException(String.format(format, args));
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwGeneralSecurity(String message) {
        throw sneakyThrow(new GeneralSecurityException(message));
    }

    /**
     * The three wire-type helpers share this message and differ only in the exception type, so a
     * catch block must name the type for its own library.
     */
    public static void throwInvalidWireType() {
        throw sneakyThrow(new zzaeg("Protocol message tag had invalid wire type."));
    }

    public static void throwBillingError(String message) {
        throw sneakyThrow(new zzgc(message));
    }

    public static void throwInvalidWireTypeRecaptcha() {
        throw sneakyThrow(new zznm("Protocol message tag had invalid wire type."));
    }

    public static void throwRecaptchaError(String message) {
        throw sneakyThrow(new zznn(message));
    }

    public static void throwInvalidWireTypeGtm() {
        throw sneakyThrow(new zzacp("Protocol message tag had invalid wire type."));
    }

    public static void throwMeasurementError(String message) {
        throw sneakyThrow(new zzaeh(message));
    }

    public static void throwGtmError(String message) {
        throw sneakyThrow(new zzacq(message));
    }

    // Throws the given throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The generic cast is erased and checks nothing, so the original throwable escapes
        // unchanged; the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...) and the compiler sees the path end.
        throw (T) throwable;
    }
}
