package app.core;

import java.util.Objects;

/**
 * Represents an operation on a single {@code long}-valued operand that produces
 * a {@code long}-valued result.  This is the primitive type specialization of
 * {@link java.util.function.UnaryOperator} for {@code long}.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #applyAsLong(long)}.
 *
 */
public interface LongOperator {

    /**
     * Applies this operator to the given operand.
     *
     * @param operand the operand
     * @return the operator result
     */
    long applyAsLong(long operand);

    /**
     * Returns a composed operator that first applies the {@code before}
     * operator to its input, and then applies this operator to the result.
     * If evaluation of either operator throws an exception, it is relayed to
     * the caller of the composed operator.
     *
     * @param before the operator to apply before this operator is applied
     * @return a composed operator that first applies the {@code before}
     * operator and then applies this operator
     * @throws NullPointerException if before is null
     *
     * @see #andThen(LongOperator)
     */
    default LongOperator compose(LongOperator before) {
        // Null is rejected when composing, so a null fails immediately rather than on the first
        // application.
        Objects.requireNonNull(before);
        // With f = x + 1 and before = x * 2, f.compose(before) applied to 3 gives 7, while
        // f.andThen(x * 2) gives 8.
        return v -> applyAsLong(before.applyAsLong(v));
    }

    /**
     * Returns a composed operator that first applies this operator to
     * its input, and then applies the {@code after} operator to the result.
     * If evaluation of either operator throws an exception, it is relayed to
     * the caller of the composed operator.
     *
     * @param after the operator to apply after this operator is applied
     * @return a composed operator that first applies this operator and then
     * applies the {@code after} operator
     * @throws NullPointerException if after is null
     *
     * @see #compose(LongOperator)
     */
    default LongOperator andThen(LongOperator after) {
        Objects.requireNonNull(after);
        return v -> after.applyAsLong(applyAsLong(v));
    }

    /**
     * Returns a unary operator that always returns its input argument.
     *
     * @return a unary operator that always returns its input argument
     */
    static LongOperator identity() {
        // Returns its input unchanged and is neutral for both compose and andThen.
        return v -> v;
    }
}
