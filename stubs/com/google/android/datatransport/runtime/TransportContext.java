// Stand-in for transport-runtime's TransportContext (not on the class path): the backend events go to.
package com.google.android.datatransport.runtime;

public record TransportContext(String backendName) {
}
