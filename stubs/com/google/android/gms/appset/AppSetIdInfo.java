// Stand-in for play-services-appset's AppSetIdInfo (service not rebuilt).
package com.google.android.gms.appset;

public final class AppSetIdInfo {
    private final String id;

    public AppSetIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
}
