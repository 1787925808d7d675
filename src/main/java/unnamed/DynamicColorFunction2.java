/*
 * Packs many small one-argument conversions into one java.util.function.Function, chosen by kind.
 * Kinds 0 to 14 read one color role from a Material DynamicScheme. The rest are Guava helpers:
 * they snapshot statistics, box numbers into Optional types, pass spliterators through, or build
 * an immutable table. apply casts its input to the type the chosen case needs.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;
import com.google.common.math.StatsAccumulator;

import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Spliterator;
import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    /**
     * Fixed at construction; 0 to 22 have their own cases and anything else reaches the
     * table-building default.
     */
    public final int kind;

    public DynamicColorFunction2(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.B1((DynamicScheme) value);
            case 1:
                return MaterialDynamicColors.R((DynamicScheme) value);
            case 2:
                return MaterialDynamicColors.u0((DynamicScheme) value);
            case 3:
                return MaterialDynamicColors.w0((DynamicScheme) value);
            case 4:
                return MaterialDynamicColors.K((DynamicScheme) value);
            case 5:
                return MaterialDynamicColors.Y1((DynamicScheme) value);
            case 6:
                return MaterialDynamicColors.O((DynamicScheme) value);
            case 7:
                return MaterialDynamicColors.d((DynamicScheme) value);
            case 8:
                return MaterialDynamicColors.J((DynamicScheme) value);
            case 9:
                return MaterialDynamicColors.S0((DynamicScheme) value);
            case 10:
                return MaterialDynamicColors.X0((DynamicScheme) value);
            case 11:
                return MaterialDynamicColors.q0((DynamicScheme) value);
            case 12:
                return MaterialDynamicColors.i0((DynamicScheme) value);
            case 13:
                return MaterialDynamicColors.W1((DynamicScheme) value);
            case 14:
                return MaterialDynamicColors.P1((DynamicScheme) value);
            case 15:
                // Returns an immutable Stats snapshot, so later additions to the accumulator do
                // not change the returned value.
                return ((StatsAccumulator) value).snapshot();
            case 16:
                // Unboxing means a null Integer throws NullPointerException here; cases 17 and 21
                // behave the same for Double and Long.
                return OptionalInt.of(((Integer) value).intValue());
            case 17:
                return OptionalDouble.of(((Double) value).doubleValue());
            // 18 to 20 and 22 return the spliterator itself, as the flat-mapping function of Guava's
            // Streams.concat does.
            case 18:
                return (Spliterator.OfDouble) value;
            case 19:
                return (Spliterator.OfLong) value;
            case 20:
                return (Spliterator) value;
            case 21:
                return OptionalLong.of(((Long) value).longValue());
            case 22:
                return (Spliterator.OfInt) value;
            default:
                // buildOrThrow raises IllegalArgumentException if two cells share the same row and
                // column key, instead of keeping one of them.
                return ((ImmutableTable.Builder) value).buildOrThrow();
        }
    }
}
