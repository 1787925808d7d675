// Stand-in for play-services-fido's R8-named class com.google.android.gms.internal.fido.zzhf (not on the class path): ErrorThrower.java throws it.
package com.google.android.gms.internal.fido;

public class zzhf extends Exception {
    public zzhf(String message) {
        super(message);
    }
}
