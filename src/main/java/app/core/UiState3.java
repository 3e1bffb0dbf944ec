/*
 * Closed UI state hierarchy: the private constructor limits subclasses to nested classes, and
 * Empty is a stateless singleton shared through INSTANCE.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 1)
public abstract class UiState3 {
    public static final int $stable = 0;

    @StabilityInferred(parameters = 1)
    public static final class Empty extends UiState3 {
        public static final int $stable = 0;
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    private UiState3() {
    }

    /**
     * Marker constructor lets nested subclasses reach the private one.
     */
    public UiState3(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
