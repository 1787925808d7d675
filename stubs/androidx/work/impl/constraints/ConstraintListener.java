// Stand-in for work-runtime's ConstraintListener (not on the class path).
package androidx.work.impl.constraints;

public interface ConstraintListener<T> {
    void onConstraintChanged(T newValue);
}
