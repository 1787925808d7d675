// Stand-in for play-services-analytics-impl's R8-named class com.google.android.gms.internal.gtm.zzacq, a protobuf InvalidProtocolBufferException (not on the class path): ErrorThrower.java throws it.
package com.google.android.gms.internal.gtm;

public class zzacq extends java.io.IOException {
    public zzacq(String message) {
        super(message);
    }
}
