// Stand-in for transport-runtime's TransportContext (Data Transport, not on the class path): the backend events are sent to.
package com.google.android.datatransport.runtime;

public class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
