/*
 * Models a closed choice between two stateless variants, each exposed as a single INSTANCE. The
 * constructor is private, so only the nested classes can extend it, and callers can compare values
 * by identity.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 1)
public abstract class SealedChoice {
    public static final int $stable = 0;

    private SealedChoice() {
    }

    /**
     * ChoiceA and ChoiceB reach the private constructor through this overload, passing null; the
     * marker argument is never read.
     */
    public /* synthetic */ SealedChoice(DefaultConstructorMarker marker) {
        this();
    }

    @StabilityInferred(parameters = 1)
    public static final class ChoiceA extends SealedChoice {
        public static final int $stable = 0;
        public static final ChoiceA INSTANCE = new ChoiceA();

        private ChoiceA() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class ChoiceB extends SealedChoice {
        public static final int $stable = 0;
        public static final ChoiceB INSTANCE = new ChoiceB();

        private ChoiceB() {
            super(null);
        }
    }
}
