/*
 * ValueSupplier that returns, on every get, the one object captured at construction, which may be
 * null; of is a shorthand constructor.
 */
package app.core;

public final class ConstantSupplier implements ValueSupplier {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    public static ValueSupplier of(Object value) {
        return new ConstantSupplier(value);
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
