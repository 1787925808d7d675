/*
 * Adapts MaterialDynamicColors accessors to java.util.function.Function, so a caller can hold one
 * accessor as a value and apply it to any DynamicScheme later. The index fixed at construction
 * selects one of thirty accessors. apply does nothing beyond the cast and that single call, so its
 * result is whatever the chosen accessor returns for the scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Function over a DynamicScheme: apply() calls the MaterialDynamicColors accessor selected by index.
public final class MaterialColorSchemeFunction implements Function {
    /**
     * Set once in the constructor and final, so an instance always applies the same accessor.
     */
    public final int index;
    public MaterialColorSchemeFunction(int index) { this.index = index; }
    @Override public Object apply(Object input) {
        // Anything other than a DynamicScheme fails this cast with ClassCastException before any
        // accessor runs. A null input passes the cast and reaches the accessor as null.
        DynamicScheme scheme = (DynamicScheme) input;
        switch (this.index) {
            case 0: return MaterialDynamicColors.s(scheme);
            case 1: return MaterialDynamicColors.A1(scheme);
            case 2: return MaterialDynamicColors.b0(scheme);
            case 3: return MaterialDynamicColors.d2(scheme);
            case 4: return MaterialDynamicColors.d1(scheme);
            case 5: return MaterialDynamicColors.x0(scheme);
            case 6: return MaterialDynamicColors.E1(scheme);
            case 7: return MaterialDynamicColors.g(scheme);
            case 8: return MaterialDynamicColors.t1(scheme);
            case 9: return MaterialDynamicColors.L(scheme);
            case 10: return MaterialDynamicColors.d0(scheme);
            case 11: return MaterialDynamicColors.L0(scheme);
            case 12: return MaterialDynamicColors.M0(scheme);
            case 13: return MaterialDynamicColors.U(scheme);
            case 14: return MaterialDynamicColors.a1(scheme);
            case 15: return MaterialDynamicColors.N1(scheme);
            case 16: return MaterialDynamicColors.o1(scheme);
            case 17: return MaterialDynamicColors.c(scheme);
            case 18: return MaterialDynamicColors.P0(scheme);
            case 19: return MaterialDynamicColors.k0(scheme);
            case 20: return MaterialDynamicColors.H1(scheme);
            case 21: return MaterialDynamicColors.R1(scheme);
            case 22: return MaterialDynamicColors.b(scheme);
            case 23: return MaterialDynamicColors.m0(scheme);
            case 24: return MaterialDynamicColors.Y0(scheme);
            case 25: return MaterialDynamicColors.E(scheme);
            case 26: return MaterialDynamicColors.T0(scheme);
            case 27: return MaterialDynamicColors.v1(scheme);
            case 28: return MaterialDynamicColors.Q0(scheme);
            // Reached by index 29 and by every value outside 0 to 28, negatives included.
            default: return MaterialDynamicColors.X(scheme);
        }
    }
}
