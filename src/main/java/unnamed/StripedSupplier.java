package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

// Supplier that captures a stripe count and calls Striped.b or Striped.a with it, selected by index.
public final class StripedSupplier implements Supplier {
    public final int numStripes;
    public final int index;

    /**
     * numStripes is passed unchanged on every get(), with no range check here.
     */
    public StripedSupplier(int numStripes, int index) {
        this.index = index;
        this.numStripes = numStripes;
    }

    @Override
    public Object get() {
        switch (this.index) {
            case 0: return Striped.b(this.numStripes);
            // Every index other than 0 uses a.
            default: return Striped.a(this.numStripes);
        }
    }
}
