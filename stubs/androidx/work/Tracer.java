// Stand-in for work-runtime's Tracer (WorkManager, not on the class path): the trace sections an operation runs in.
package androidx.work;

public interface Tracer {
    void beginSection(String label);

    void endSection();
}
