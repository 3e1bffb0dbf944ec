/*
 * Immutable value holding a left and a right IntChecksumPair plus a BoundaryCount, any of which
 * may be null. Equality and hashing compare field by field and treat null as a value, so two
 * triples whose fields match, nulls included, are equal.
 */
package app.core;

public final class BoundaryTriple {
    public final IntChecksumPair left;
    public final IntChecksumPair right;
    public final BoundaryCount count;

    public BoundaryTriple(final IntChecksumPair left, final IntChecksumPair right, final BoundaryCount count) {
        this.left = left;
        this.right = right;
        this.count = count;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof BoundaryTriple)) {
            return false;
        }
        BoundaryTriple other = (BoundaryTriple) obj;
        return ((left == null) ? (other.left == null) : left.equals(other.left)) && ((right == null) ? (other.right == null) : right.equals(other.right)) && ((count == null) ? (other.count == null) : count.equals(other.count));
    }

    @Override
    public int hashCode() {
        // XOR of the field hashes gives equal triples the same hash, but it also gives the same
        // value when left and right are swapped.
        return (left == null ? 0 : left.hashCode()) ^ (right == null ? 0 : right.hashCode()) ^ (count == null ? 0 : count.hashCode());
    }

    public boolean mustBeLast() {
        // A triple with no right side is marked as one that must come last.
        return this.right == null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[ ").append(left).append(" , ").append(right).append(" : ");
        return StringBuilders.appendAndBuild(builder, count == null ? "null" : Integer.valueOf(count.getValue()), " ]");
    }
}
