// Stand-in for play-services-measurement-base's R8-named class com.google.android.gms.internal.measurement.zzaeg, a protobuf invalid wire type exception (not on the class path): ErrorThrower.java throws it.
package com.google.android.gms.internal.measurement;

public class zzaeg extends zzaeh {
    public zzaeg(String message) {
        super(message);
    }
}
