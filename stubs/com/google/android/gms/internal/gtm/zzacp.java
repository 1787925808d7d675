// Stand-in for play-services-analytics-impl's R8-named zzacp (not on the class path).
package com.google.android.gms.internal.gtm;

public class zzacp extends zzacq {
    public zzacp(String message) {
        super(message);
    }
}
