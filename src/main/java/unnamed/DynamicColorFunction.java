/*
 * A java.util.function.Function that maps a DynamicScheme to a result from one
 * MaterialDynamicColors instance, with the mode given at construction choosing which result. Modes
 * 0 to 12 call distinct static helpers of MaterialDynamicColors with the instance and the scheme;
 * any other mode returns highestSurface for the scheme. Only the instance is captured, so one
 * function can be applied to many schemes.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int mode;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int mode) {
        this.mode = mode;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object value) {
        MaterialDynamicColors materialDynamicColors = this.colors;
        // The cast comes before the switch, so a non-null input that is not a DynamicScheme throws
        // ClassCastException in every mode.
        DynamicScheme dynamicScheme = (DynamicScheme) value;
        switch (this.mode) {
            case 0:
                return MaterialDynamicColors.e1(materialDynamicColors, dynamicScheme);
            case 1:
                return MaterialDynamicColors.I(materialDynamicColors, dynamicScheme);
            case 2:
                return MaterialDynamicColors.p1(materialDynamicColors, dynamicScheme);
            case 3:
                return MaterialDynamicColors.u1(materialDynamicColors, dynamicScheme);
            case 4:
                return MaterialDynamicColors.h(materialDynamicColors, dynamicScheme);
            case 5:
                return MaterialDynamicColors.J1(materialDynamicColors, dynamicScheme);
            case 6:
                return MaterialDynamicColors.B0(materialDynamicColors, dynamicScheme);
            case 7:
                return MaterialDynamicColors.f1(materialDynamicColors, dynamicScheme);
            case 8:
                return MaterialDynamicColors.t0(materialDynamicColors, dynamicScheme);
            case 9:
                return MaterialDynamicColors.a(materialDynamicColors, dynamicScheme);
            case 10:
                return MaterialDynamicColors.f(materialDynamicColors, dynamicScheme);
            case 11:
                return MaterialDynamicColors.Q(materialDynamicColors, dynamicScheme);
            case 12:
                return MaterialDynamicColors.z0(materialDynamicColors, dynamicScheme);
            // Mode 13, negatives and anything above 13 all land here; it is the only branch that
            // calls an instance method.
            default:
                return materialDynamicColors.highestSurface(dynamicScheme);
        }
    }
}
