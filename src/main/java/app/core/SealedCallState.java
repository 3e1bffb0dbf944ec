/*
 * Defines a fixed set of call states as nested singletons. IdleState, ConnectingState, EndedState
 * and CallClick each extend SealedCallState, hide their constructor and expose one INSTANCE, so a
 * state can be checked with == or instanceof.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 1)
public abstract class SealedCallState {

    public static final int $stable = 0;

    private SealedCallState() {
    }

    /**
     * Subclasses reach the private constructor through this one by passing null; the marker
     * argument is never read.
     */
    public SealedCallState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @StabilityInferred(parameters = 1)
    public static final class IdleState extends SealedCallState {

        public static final int $stable = 0;
        /**
         * Created when the class is initialized; the private constructor keeps this the only
         * IdleState, and each sibling state follows the same pattern.
         */
        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class ConnectingState extends SealedCallState {

        public static final int $stable = 0;
        public static final ConnectingState INSTANCE = new ConnectingState();

        private ConnectingState() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class EndedState extends SealedCallState {

        public static final int $stable = 0;
        public static final EndedState INSTANCE = new EndedState();

        private EndedState() {
            super(null);
        }
    }

    /** The in-ride screen's call button was tapped. */
    @StabilityInferred(parameters = 1)
    public static final class CallClick extends SealedCallState {

        public static final int $stable = 0;
        public static final CallClick INSTANCE = new CallClick();

        private CallClick() {
            super(null);
        }
    }
}
