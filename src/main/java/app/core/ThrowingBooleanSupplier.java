package app.core;

/**
 * A boolean supplier that may throw a checked exception.
 */
public interface ThrowingBooleanSupplier {
    /**
     * Computes and returns a single value.
     * @return the computed value
     * @throws Exception if there is an error computing the value
     */
    boolean get() throws Exception;

    /**
     * A singleton representing a true ThrowingBooleanSupplier.
     */
    ThrowingBooleanSupplier TRUE_SUPPLIER = new ThrowingBooleanSupplier() {
        // Neither constant ever throws, so both drop the checked exception from the signature.
        @Override
        public boolean get() {
            return true;
        }
    };
    /**
     * A singleton representing a false ThrowingBooleanSupplier.
     */
    ThrowingBooleanSupplier FALSE_SUPPLIER = new ThrowingBooleanSupplier() {
        @Override
        public boolean get() {
            return false;
        }
    };
}
