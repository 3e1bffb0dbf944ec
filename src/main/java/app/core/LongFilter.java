/*
 * Predicate over primitive longs, with default combinators that build composed filters or test two
 * filters at once.
 */
package app.core;

import java.util.Objects;

public interface LongFilter {
    default boolean rejects(long t) {
        return !test(t);
    }

    default LongFilter and(LongFilter other) {
        Objects.requireNonNull(other);
        // The integer argument selects the combining mode used by CombinedLongPredicate, and or()
        // below passes the other value.
        return new CombinedLongPredicate(this, other, 0);
    }

    default boolean acceptsBoth(LongFilter other, long t) {
        // Short-circuits: other is not tested when this filter already rejects t.
        return test(t) && other.test(t);
    }

    default boolean acceptsEither(LongFilter other, long t) {
        return test(t) || other.test(t);
    }

    default LongFilter negate() {
        return new NegatedLongFilter(this, 1);
    }

    default LongFilter or(LongFilter other) {
        Objects.requireNonNull(other);
        return new CombinedLongPredicate(this, other, 1);
    }

    boolean test(long j);
}
