package app.core;

/**
 * Class for testing equality between objects
 */
public final class EqualsPredicate implements ThrowingPredicate<Object> {
    private final Object expected;

    /**
     * Creates a new predicate which tests equality of objects.
     *
     * @param expected object which test can be treated as true.
     */
    public EqualsPredicate(final Object expected) {
        this.expected = expected;
    }

    @Override
    public boolean test(final Object actual) throws Exception {
        // A null actual throws NullPointerException. A null expected makes the test false for
        // every non-null actual.
        return actual.equals(expected);
    }
}
