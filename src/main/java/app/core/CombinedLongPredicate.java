/*
 * Joins two LongFilter objects into one: mode 0 asks the first filter's acceptsBoth with the
 * second, and every other mode, including negatives, asks acceptsEither.
 */
package app.core;

public final class CombinedLongPredicate implements LongFilter {
    public final int mode;
    public final LongFilter first;
    public final LongFilter second;

    public CombinedLongPredicate(LongFilter longFilter, LongFilter longFilter2, int i) {
        this.mode = i;
        this.first = longFilter;
        this.second = longFilter2;
    }

    @Override
    public final boolean test(long value) {
        switch (this.mode) {
            case 0:
                return this.first.acceptsBoth(this.second, value);
            default:
                return this.first.acceptsEither(this.second, value);
        }
    }
}
