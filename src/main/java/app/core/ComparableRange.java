/*
 * Immutable range between a start and an endExclusive bound, printed as start..<end; membership
 * and emptiness are delegated to ClosedRange.DefaultImpls, and equality and hashing are built on
 * that emptiness test.
 */
package app.core;

public final class ComparableRange<T extends Comparable<? super T>> implements ClosedRange<T> {
    public final T endExclusive;
    public final T start;

    @Override
    public boolean contains(T value) {
        return ClosedRange.DefaultImpls.contains(this, value);
    }

    @Override
    public boolean isEmpty() {
        return ClosedRange.DefaultImpls.isEmpty(this);
    }

    @Override
    public T getEndExclusive() {
        return this.endExclusive;
    }

    @Override
    public T getStart() {
        return this.start;
    }

    @Override
    public java.lang.String toString() {
        return getStart() + "..<" + getEndExclusive();
    }

    /**
     * Both bounds must be non-null; no ordering between them is checked here.
     */
    public ComparableRange(T start, T endExclusive) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(endExclusive, "endExclusive");
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ComparableRange)) {
            return false;
        }
        // Any two empty ranges compare equal whatever their bounds, so hashCode has to give all
        // empty ranges one shared value.
        if (isEmpty() && ((ComparableRange) other).isEmpty()) {
            return true;
        }
        return Intrinsics.areEqual(getStart(), ((ComparableRange) other).getStart()) && Intrinsics.areEqual(getEndExclusive(), ((ComparableRange) other).getEndExclusive());
    }

    @Override
    public int hashCode() {
        // Empty ranges hash to -1 to agree with equals; otherwise bounds hashing to 3 and 7 give
        // 3*31+7 = 100.
        return isEmpty() ? -1 : (getStart().hashCode() * 31) + getEndExclusive().hashCode();
    }
}
