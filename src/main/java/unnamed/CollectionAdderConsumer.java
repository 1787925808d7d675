package unnamed;

import android.location.Location;

import java.util.Collection;
import java.util.function.Consumer;

/**
 * Routes one Consumer to two kinds of target. The variant decides whether target is treated as a
 * Collection or as an androidx Consumer of Location.
 */
public final class CollectionAdderConsumer implements Consumer {

    public final Object target;
    public final int variant;

    public CollectionAdderConsumer(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((Collection) obj2).add(obj);
                return;
            // Every variant other than 0 ends up here. An argument that is not a Location fails
            // with ClassCastException.
            default:
                ((androidx.core.util.Consumer) obj2).accept((Location) obj);
                return;
        }
    }
}
