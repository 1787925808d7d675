// Stand-in for play-services-analytics-impl's R8-named zzacq (not on the class path).
package com.google.android.gms.internal.gtm;

public class zzacq extends java.io.IOException {
    public zzacq(String message) {
        super(message);
    }
}
