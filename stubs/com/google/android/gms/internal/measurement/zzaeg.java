// Stand-in for play-services-measurement-base's R8-named zzaeg (not on the class path).
package com.google.android.gms.internal.measurement;

public class zzaeg extends zzaeh {
    public zzaeg(String message) {
        super(message);
    }
}
