// Stand-in for play-services-fido's R8-named zzhf (not on the class path).
package com.google.android.gms.internal.fido;

public class zzhf extends Exception {
    public zzhf(String message) {
        super(message);
    }
}
