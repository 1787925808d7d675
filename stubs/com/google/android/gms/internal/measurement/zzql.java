// Stand-in for play-services-measurement's R8-named zzql (not on the class path).
package com.google.android.gms.internal.measurement;

import android.content.BroadcastReceiver;

public abstract class zzql extends BroadcastReceiver {
}
