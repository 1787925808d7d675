// Stand-in for billing's R8-named zzgc (not on the class path).
package com.google.android.gms.internal.play_billing;

public class zzgc extends java.io.IOException {
    public zzgc(String message) {
        super(message);
    }
}
