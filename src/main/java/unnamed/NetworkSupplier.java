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

    public NetworkSupplier(AbstractNetwork network, Object argument, int variant) {
        this.variant = variant;
        this.target = network;
        this.argument = argument;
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
        switch (this.variant) {
            // As AbstractNetwork's live views check: 0 whether the node, 1 whether the edge is still
            // in the network; 2 gives the message for a node pair that no longer is.
            case 0:
                return ((AbstractNetwork) this.target).nodes().contains(this.argument);
            case 1:
                return ((AbstractNetwork) this.target).edges().contains(this.argument);
            default:
                return String.format("Node %s or node %s that were used to generate this set are no"
                        + " longer in the graph.", this.argument, this.target);
        }
    }
}
