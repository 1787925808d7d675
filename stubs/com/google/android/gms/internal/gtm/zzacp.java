// Stand-in for play-services-analytics-impl's R8-named class com.google.android.gms.internal.gtm.zzacp, a protobuf invalid wire type exception (not on the class path): ErrorThrower.java throws it.
package com.google.android.gms.internal.gtm;

public class zzacp extends zzacq {
    public zzacp(String message) {
        super(message);
    }
}
