/*
 * Closed set of five screen states for a loading flow with an initial phase and a friends phase.
 * Each state is a stateless singleton. The private base constructor plus the marker constructor
 * limit subclasses to the nested ones, so code can match on INSTANCE identity or on the subclass
 * type.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Has no fields; all data about the screen lives outside these states.
 */
@StabilityInferred(parameters = 1)
public abstract class ScreenState {
    public static final int $stable = 0;

    /**
     * Each nested state has a private constructor and a single INSTANCE, so reference equality is
     * enough for comparison.
     */
    @StabilityInferred(parameters = 1)
    public static final class LoadingInitial extends ScreenState {
        public static final int $stable = 0;
        public static final LoadingInitial INSTANCE = new LoadingInitial();

        private LoadingInitial() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class LoadingFriends extends ScreenState {
        public static final int $stable = 0;
        public static final LoadingFriends INSTANCE = new LoadingFriends();

        private LoadingFriends() {
            super(null);
        }
    }

    /**
     * The error states split like the loading states, so initial and friends failures can be
     * handled separately.
     */
    @StabilityInferred(parameters = 1)
    public static final class ErrorInitial extends ScreenState {
        public static final int $stable = 0;
        public static final ErrorInitial INSTANCE = new ErrorInitial();

        private ErrorInitial() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class ErrorFriends extends ScreenState {
        public static final int $stable = 0;
        public static final ErrorFriends INSTANCE = new ErrorFriends();

        private ErrorFriends() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Success extends ScreenState {
        public static final int $stable = 0;
        public static final Success INSTANCE = new Success();

        private Success() {
            super(null);
        }
    }

    /**
     * Nested subclasses call this with null to reach the private no-argument constructor; the
     * marker value is not used.
     */
    public ScreenState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ScreenState() {
    }
}
