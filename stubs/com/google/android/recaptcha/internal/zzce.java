// Stand-in for recaptcha's R8-named class com.google.android.recaptcha.internal.zzce (not on the class path): ErrorThrower.java throws it.
package com.google.android.recaptcha.internal;

/** An internal reCAPTCHA failure: its two error codes and its cause. */
public class zzce extends Exception {
    public zzce(int errorCode, int detailCode, Throwable cause) {
        super("reCAPTCHA error " + errorCode + "/" + detailCode, cause);
    }
}
