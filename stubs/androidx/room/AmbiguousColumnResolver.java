// Stand-in for room-common's AmbiguousColumnResolver (Room, not on the class path): the app calls its R8-only match collector.
package androidx.room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class AmbiguousColumnResolver {
    /** Where one mapping's columns were found in the result: their span and their indices. */
    public static final class Match {
        public final IntRange resultRange;
        public final List<Integer> resultIndices;

        public Match(IntRange resultRange, List<Integer> resultIndices) {
            this.resultRange = resultRange;
            this.resultIndices = resultIndices;
        }
    }

    /** Records the result column indices found for mapping mappingIndex, spanning their lowest to highest index. */
    public static Object a(ArrayList mappingMatches, int mappingIndex, List indices) {
        List<Integer> found = (List<Integer>) indices;
        IntRange range = new IntRange(Collections.min(found), Collections.max(found));
        ((List<Match>) mappingMatches.get(mappingIndex)).add(new Match(range, found));
        return Unit.INSTANCE;
    }
}
