// Stand-in for recaptcha's R8-named zznm (not on the class path).
package com.google.android.recaptcha.internal;

public class zznm extends zznn {
    public zznm(String message) {
        super(message);
    }
}
