// Stand-in for play-services-measurement-impl's R8-named zzic (not on the class path).
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** The measurement service; zzaW() is its log, zze() and zzb() its error and warning levels. */
public class zzic {
    public static final class Logger {
        private final int priority;

        Logger(int priority) {
            this.priority = priority;
        }

        public Logger zze() {
            return new Logger(Log.ERROR);
        }

        public Logger zzb() {
            return new Logger(Log.WARN);
        }

        public void zza(String message) {
            Log.println(this.priority, "FA", message);
        }
    }

    public Logger zzaW() {
        return new Logger(Log.INFO);
    }
}
