// Stand-in for play-services-measurement-base's R8-named zzaeh (not on the class path).
package com.google.android.gms.internal.measurement;

public class zzaeh extends java.io.IOException {
    public zzaeh(String message) {
        super(message);
    }
}
