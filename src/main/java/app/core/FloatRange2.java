/*
 * A closed range of floats with value equality. Any range whose start is not at or below its end
 * counts as empty, and all empty ranges are equal to each other. The Comparable overloads convert
 * to float and call the primitive versions.
 */
package app.core;

public final class FloatRange2 implements ClosedFloatingPointRange {
    public final float start;
    public final float endInclusive;

    public FloatRange2(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean contains(Comparable value) {
        return contains(((Number) value).floatValue());
    }

    @Override
    public boolean equals(Object other) {
        // Empty ranges compare equal whatever their bounds: 5..1 equals 3..2, and 1..2 equals only
        // 1..2.
        return other instanceof FloatRange2 && ((isEmpty() && ((FloatRange2) other).isEmpty()) ||
                (start == ((FloatRange2) other).start && endInclusive == ((FloatRange2) other).endInclusive));
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, which keeps the hash consistent with equals for
            // ranges that differ only in bounds.
            return -1;
        }
        return 31 * Float.hashCode(start) + Float.hashCode(endInclusive);
    }

    @Override
    public boolean isEmpty() {
        // Written as a negation so that a NaN bound also makes the range empty: NaN <= x is false.
        return !(start <= endInclusive);
    }

    public boolean lessThanOrEquals(float a, float b) {
        return a <= b;
    }

    @Override
    public boolean lessThanOrEquals(Comparable a, Comparable b) {
        return lessThanOrEquals(((Number) a).floatValue(), ((Number) b).floatValue());
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }

    public boolean contains(float value) {
        // Both ends are inclusive: for 1..5, the values 1 and 5 are contained and 5.1 is not.
        return value >= start && value <= endInclusive;
    }

    public Float getEndInclusive() {
        return endInclusive;
    }

    @Override
    public Float getStart() {
        return start;
    }

}
