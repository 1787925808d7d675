// Stand-in for billing's R8-named class com.google.android.gms.internal.play_billing.zzgc, a protobuf InvalidProtocolBufferException (not on the class path): ErrorThrower.java throws it.
package com.google.android.gms.internal.play_billing;

public class zzgc extends java.io.IOException {
    public zzgc(String message) {
        super(message);
    }
}
