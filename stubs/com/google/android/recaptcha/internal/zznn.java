// Stand-in for recaptcha's R8-named class com.google.android.recaptcha.internal.zznn, a protobuf InvalidProtocolBufferException (not on the class path): ErrorThrower.java throws it.
package com.google.android.recaptcha.internal;

public class zznn extends java.io.IOException {
    public zznn(String message) {
        super(message);
    }
}
