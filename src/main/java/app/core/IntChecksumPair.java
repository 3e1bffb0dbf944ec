/*
 * Pairs an int value with an int checksum portion. Two pairs are equal only when both numbers
 * match. toString writes the value, an opening parenthesis, and then hands the builder to
 * StringBuilderHelper to append the checksum and the closing parenthesis.
 */
package app.core;

public class IntChecksumPair {
    public final int checksumPortion;
    public final int value;

    public IntChecksumPair(int value, int checksumPortion) {
        this.value = value;
        this.checksumPortion = checksumPortion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntChecksumPair)) {
            return false;
        }
        IntChecksumPair pair = (IntChecksumPair) obj;
        return value == pair.value && checksumPortion == pair.checksumPortion;
    }

    public final int getChecksumPortion() {
        return checksumPortion;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // XOR of the two ints, so equal pairs always hash alike; for example value 5 with checksum
        // 3 gives 5 ^ 3 = 6.
        return value ^ checksumPortion;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(value);
        sb.append('(');
        return StringBuilderHelper.appendChecksum(sb, checksumPortion, ')');
    }
}
