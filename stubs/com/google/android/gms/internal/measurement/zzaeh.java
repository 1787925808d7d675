// Stand-in for play-services-measurement-base's R8-named class com.google.android.gms.internal.measurement.zzaeh, a protobuf InvalidProtocolBufferException (not on the class path): ErrorThrower.java throws it.
package com.google.android.gms.internal.measurement;

public class zzaeh extends java.io.IOException {
    public zzaeh(String message) {
        super(message);
    }
}
