// Stand-in for recaptcha's R8-named zznn (not on the class path).
package com.google.android.recaptcha.internal;

public class zznn extends java.io.IOException {
    public zznn(String message) {
        super(message);
    }
}
