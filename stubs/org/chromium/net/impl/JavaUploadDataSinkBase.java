// Stand-in for Cronet's JavaUploadDataSinkBase (not on the class path).
package org.chromium.net.impl;

public class JavaUploadDataSinkBase {
    public int readCount;

    public static void g(JavaUploadDataSinkBase sink) {
        sink.readCount++;
    }

    public static void c(Runnable task, String name) {
        try {
            task.run();
        } catch (RuntimeException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
