// Stand-in for play-services-measurement's R8-named class com.google.android.gms.internal.measurement.zzql (not on the class path): a receiver ReceiverRegistrar registers.
package com.google.android.gms.internal.measurement;

import android.content.BroadcastReceiver;

public abstract class zzql extends BroadcastReceiver {
}
