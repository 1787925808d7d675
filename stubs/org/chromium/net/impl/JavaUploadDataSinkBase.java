// Stand-in for Cronet's JavaUploadDataSinkBase (org.chromium.net:cronet-common): the app calls R8-only members absent from the published AAR.
package org.chromium.net.impl;

/** The Java upload sink: counts the reads of the upload provider, runs its upload tasks. */
public class JavaUploadDataSinkBase {
    public int readCount;

    /** Posted after each read of the upload provider: counts it. */
    public static void g(JavaUploadDataSinkBase sink) {
        sink.readCount++;
    }

    /** Runs one named upload task; a failure is rethrown naming the task. */
    public static void c(Runnable task, String name) {
        try {
            task.run();
        } catch (RuntimeException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
