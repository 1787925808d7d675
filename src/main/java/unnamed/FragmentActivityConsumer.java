package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

/**
 * Consumer bound to one activity. Mode 0 expects a Configuration and any other mode an Intent.
 */
public final class FragmentActivityConsumer implements Consumer {
    public final int mode;
    public final FragmentActivity activity;

    public FragmentActivityConsumer(FragmentActivity fragmentActivity, int mode) {
        this.mode = mode;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object value) {
        // Passing the other type than the mode expects throws ClassCastException at the cast. Either
        // way FragmentActivity's own listener only marks its fragments' state as not saved.
        switch (this.mode) {
            case 0:
                Configuration.class.cast(value);
                this.activity.onStateNotSaved();
                return;
            default:
                Intent.class.cast(value);
                this.activity.onStateNotSaved();
                return;
        }
    }
}
