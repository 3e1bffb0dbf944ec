/*
 * Searches a CharSequence, from a given start index, for a position holding any of the given
 * chars, with optional case folding, and reports a hit as an (index, 1) pair or null.
 */
package app.core;

import kotlin.Pair;

public final class AnyCharFinder extends Lambda implements Function2 {
    public final /* synthetic */ char[] $chars;
    public final /* synthetic */ boolean $ignoreCase;

    public AnyCharFinder(char[] chars, boolean ignoreCase) {
        super(2);
        $chars = chars;
        $ignoreCase = ignoreCase;
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ Object invoke(Object obj, Object obj2) {
        // Unboxes the generic arguments, so the second one must be a Number.
        return invoke((CharSequence) obj, ((Number) obj2).intValue());
    }

    public final Pair<Integer, Integer> invoke(CharSequence charSequence, int i) {
        Intrinsics.checkNotNullParameter(charSequence, "$this$$receiver");
        int indexOfAny = StringUtils.indexOfAny(charSequence, $chars, i, $ignoreCase);
        // Any negative result from StringUtils.indexOfAny means no match, and the caller receives
        // null rather than a pair.
        if (indexOfAny < 0) {
            return null;
        }
        return TuplesKt.to(Integer.valueOf(indexOfAny), 1);
    }
}
