/*
 * Wraps a target as a java.util.function.Consumer that either adds each value to a Collection or
 * hands it, as a Location, to an androidx Consumer.
 */
package unnamed;

import android.location.Location;

import java.util.Collection;
import java.util.function.Consumer;

public final class CollectionAdderConsumer implements Consumer {

    public final Object target;
    public final int variant;

    public CollectionAdderConsumer(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        // 0 adds to the Collection and throws ClassCastException if the target is not one. Any
        // other variant casts each value to Location, so a value of another type fails at that
        // cast.
        switch (this.variant) {
            case 0:
                ((Collection) this.target).add(value);
                return;
            default:
                ((androidx.core.util.Consumer) this.target).accept((Location) value);
                return;
        }
    }
}
