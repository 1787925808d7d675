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

    public FragmentActivityConsumer(FragmentActivity fragmentActivity, int i) {
        this.mode = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        FragmentActivity fragmentActivity = this.activity;
        // Passing the other type than the mode expects throws ClassCastException at the cast. Either
        // way FragmentActivity's own listener only marks its fragments' state as not saved.
        switch (i) {
            case 0:
                Configuration.class.cast(obj);
                fragmentActivity.onStateNotSaved();
                return;
            default:
                Intent.class.cast(obj);
                fragmentActivity.onStateNotSaved();
                return;
        }
    }
}
