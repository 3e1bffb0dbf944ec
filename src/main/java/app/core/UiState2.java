/*
 * Defines four data-free UI states, Idle, Loading, Success and Failure, each as one shared
 * INSTANCE. Because no state carries data, states can be compared by identity.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Closed set of UI states, each represented by a single instance.
 */
@StabilityInferred(parameters = 1)
public abstract class UiState2 {
    public static final int $stable = 0;

    /**
     * Private, so only the nested state classes can extend the base.
     */
    private UiState2() {}

    @StabilityInferred(parameters = 1)
    public static final class Idle extends UiState2 {
        public static final int $stable = 0;
        /**
         * Created when the class loads; code can test for this state by comparing against
         * INSTANCE.
         */
        public static final UiState2.Idle INSTANCE = new UiState2.Idle();

        private Idle() {
            super();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Loading extends UiState2 {
        public static final int $stable = 0;
        public static final UiState2.Loading INSTANCE = new UiState2.Loading();

        private Loading() {
            super();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Success extends UiState2 {
        public static final int $stable = 0;
        public static final UiState2.Success INSTANCE = new UiState2.Success();

        private Success() {
            super();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Failure extends UiState2 {
        public static final int $stable = 0;
        public static final UiState2.Failure INSTANCE = new UiState2.Failure();

        private Failure() {
            super();
        }
    }
}
