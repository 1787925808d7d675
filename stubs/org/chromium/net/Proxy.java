// Stand-in for Cronet's Proxy (not on the class path).
package org.chromium.net;

public final class Proxy {
    public static void a(Runnable task) {
        task.run();
    }
}
