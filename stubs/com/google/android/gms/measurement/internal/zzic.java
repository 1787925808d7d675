// Stand-in for play-services-measurement-impl's R8-named class com.google.android.gms.measurement.internal.zzic (not on the class path): GeneralHelpers.kt logs through it.
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** The measurement service; zzaW() is its log, zze()/zzb() the error and warning levels. */
public class zzic {
    public static final class Logger {
        public Level zze() {
            return new Level(Log.ERROR);
        }

        public Level zzb() {
            return new Level(Log.WARN);
        }
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(this.priority, "FA", message);
        }
    }

    public Logger zzaW() {
        return new Logger();
    }
}
