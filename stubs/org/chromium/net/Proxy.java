// Stand-in for Cronet's Proxy (org.chromium.net:cronet-api): the app calls an R8-only member absent from the published AAR.
package org.chromium.net;

/** A proxy Cronet may send requests through. */
public final class Proxy {
    /** Direct hand-off of a proxy callback: runs it at once on the calling thread. */
    public static void a(Runnable task) {
        task.run();
    }
}
