// Stand-in for recaptcha's R8-named class com.google.android.recaptcha.internal.zznm, a protobuf invalid wire type exception (not on the class path): ErrorThrower.java throws it.
package com.google.android.recaptcha.internal;

public class zznm extends zznn {
    public zznm(String message) {
        super(message);
    }
}
