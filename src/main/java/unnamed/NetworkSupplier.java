package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

/**
 * The first constructor expects variant 0 or 1. Any other value reaches case 2 with target as the
 * second argument.
 */
public final class NetworkSupplier implements Supplier {

    public final int variant;
    public final Object target;
    public final Object argument;

    public NetworkSupplier(AbstractNetwork abstractNetwork, Object obj, int i) {
        this.variant = i;
        this.target = abstractNetwork;
        this.argument = obj;
    }

    /**
     * This constructor takes argument before target, which is the reverse of the other
     * constructor, and always fixes variant 2.
     */
    public NetworkSupplier(Object argument, Object target) {
        this.variant = 2;
        this.argument = argument;
        this.target = target;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.variant;
        Object target = this.target;
        Object argument = this.argument;
        switch (i) {
            case 0:
                return AbstractNetwork.b((AbstractNetwork) target, argument);
            case 1:
                return AbstractNetwork.c((AbstractNetwork) target, argument);
            default:
                return AbstractNetwork.d(argument, target);
        }
    }
}
