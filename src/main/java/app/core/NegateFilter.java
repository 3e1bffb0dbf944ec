package app.core;

/**
 * Filter that "inverts" the matcher it is given, that it, it only
 * checks if given value does NOT match given matcher.
 */
public final class NegateFilter extends ValueFilter<Object> {

    public final ValueMatcher<?> matcher;

    public NegateFilter(ValueMatcher<?> m) {
        matcher = m;
    }

    @Override
    public boolean equals(Object other) {
        // Two filters are equal when their matchers are equal. This is consistent with hashCode,
        // which is derived only from the matcher.
        if (other == this) return true;
        if (other instanceof NegateFilter) {
            NegateFilter otherFilter = (NegateFilter) other;
            return matcher.equals(otherFilter.matcher);
        }
        return false;
    }

    @Override
    public Object filter(Object value) {
        // Negates the value of the matcher, so that the filter will
        // only allows values that do NOT match the match.
        return (matcher.matches(value)) ? null : value;
    }

    @Override
    public int hashCode() {
        // The bits are inverted so that the filter and its matcher hash differently while staying
        // consistent with equals.
        return ~matcher.hashCode();
    }

    @Override
    public String toString() {
        // A null matcher makes equals, hashCode and toString throw NullPointerException.
        StringBuilder sb = new StringBuilder(64);
        sb.append("[NegateFilter: ").append(matcher.toString()).append("]");

        return sb.toString();
    }
}
