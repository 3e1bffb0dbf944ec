/*
 * Models a dialog as one of two states, Dismissed or Shown, each a single shared instance. The
 * nested states reach the private constructor through the public marker constructor, passing null.
 * Because the instances are singletons, states can be compared by identity.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class DialogState {
    public static final int $stable = 0;

    private DialogState() {
    }

    public DialogState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @StabilityInferred(parameters = 1)
    public static final class Dismissed extends DialogState {
        public static final int $stable = 0;
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Shown extends DialogState {
        public static final int $stable = 0;
        public static final Shown INSTANCE = new Shown();

        private Shown() {
            super(null);
        }
    }
}
