/*
 * Consumer of primitive doubles. acceptBoth runs this action, then the given one, with the same
 * value, and andThen rejects a null follow-up.
 */
package app.core;

import java.util.Objects;

public interface DoubleAction {
    void accept(double d);

    default DoubleAction andThen(DoubleAction after) {
        Objects.requireNonNull(after);
        return new ComposedDoubleAction(this, after);
    }

    default void acceptBoth(double d, DoubleAction subsequent) {
        accept(d);
        subsequent.accept(d);
    }
}
