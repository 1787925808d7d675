// Stand-in for recaptcha's R8-named zzce (not on the class path).
package com.google.android.recaptcha.internal;

public class zzce extends Exception {
    public zzce(int errorCode, int detailCode, Throwable cause) {
        super("reCAPTCHA error " + errorCode + "/" + detailCode, cause);
    }
}
