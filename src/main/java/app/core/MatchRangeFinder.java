/*
 * Given text and a start index, finds where any keyword occurs and returns that index paired with
 * the length of the matched keyword, honouring the ignore-case flag.
 */
package app.core;

import java.util.List;
import kotlin.Pair;

public final class MatchRangeFinder extends Lambda implements Function2 {
    public final List<String> $keywords;
    public final boolean $ignoreCase;

    public MatchRangeFinder(List<String> list, boolean z) {
        super(2);
        $keywords = list;
        $ignoreCase = z;
    }

    @Override
    public Object invoke(Object receiver, Object startIndex) {
        return invoke((CharSequence) receiver, ((Number) startIndex).intValue());
    }

    public final Pair<Integer, Integer> invoke(CharSequence receiver, int startIndex) {
        Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
        Pair pair = StringUtils.findAnyOf(receiver, $keywords, startIndex, $ignoreCase, false);
        if (pair != null) {
            // Swaps the matched string for its length: a match of "abc" at index 4 yields (4, 3).
            // No match yields null.
            return TuplesKt.to(pair.getFirst(), Integer.valueOf(((String) pair.getSecond()).length()));
        }
        return null;
    }
}
