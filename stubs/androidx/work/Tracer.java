// Stand-in for work-runtime's Tracer (not on the class path).
package androidx.work;

public interface Tracer {
    void beginSection(String label);

    void endSection();
}
