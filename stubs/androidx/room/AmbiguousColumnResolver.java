// Stand-in for room-common's AmbiguousColumnResolver (not on the class path).
package androidx.room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class AmbiguousColumnResolver {
    /** Where one mapping's columns were found in the result: their span and their indices. */
    public record Match(IntRange resultRange, List<Integer> resultIndices) {
    }

    public static Object a(ArrayList mappingMatches, int mappingIndex, List indices) {
        List<Integer> found = (List<Integer>) indices;
        IntRange range = new IntRange(Collections.min(found), Collections.max(found));
        ((List<Match>) mappingMatches.get(mappingIndex)).add(new Match(range, found));
        return Unit.INSTANCE;
    }
}
