// Stand-in for work-runtime's ConstraintListener (WorkManager, not on the class path): what a ConstraintTracker notifies.
package androidx.work.impl.constraints;

public interface ConstraintListener<T> {
    void onConstraintChanged(T newValue);
}
