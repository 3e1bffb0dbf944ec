/*
 * Closed set of two UI states, Idle and Loading, each a single instance. The private constructor
 * means only these nested classes can extend it, so callers can compare with == or instanceof.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class UiState {
    public static final int $stable = 0;
    /** The states as Kotlin callers name them, as values: UiState.Idle, UiState.Loading. */
    public static final Idle Idle = UiState.Idle.INSTANCE;
    public static final Loading Loading = UiState.Loading.INSTANCE;

    private UiState() {
    }

    @StabilityInferred(parameters = 1)
    public static final class Idle extends UiState {
        public static final int $stable = 0;
        /**
         * The only instance; there are no other Idle objects to compare against.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Loading extends UiState {
        public static final int $stable = 0;
        /**
         * The only instance; private construction keeps it unique.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super();
        }
    }
}
