/*
 * Runs one of two click actions, chosen by kind, using a callback, target and state whose types
 * depend on that kind. Kind 0 passes a text and an integer to a two-argument callback, but only
 * when enabled is true. Every other kind reads a name from a MutableState. It hides the keyboard
 * and passes that name to a one-argument callback only when the name is non-empty and enabled is
 * false. Both paths return Unit.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Button click actions for Compose callbacks, selected by kind.
public final class ButtonActionFunction implements Function0 {
    public final BaseFunction callback;
    public final boolean enabled;
    public final Object state;
    public final Object target;
    /**
     * Kind 0 casts target to String and state to Integer. Any other kind casts target to a
     * SoftwareKeyboardController and state to a MutableState of String, so a mismatched kind
     * throws ClassCastException.
     */
    public final int kind;

    public ButtonActionFunction(boolean enabled, Object target, BaseFunction callback, Object state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.enabled = enabled;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function2 emitCallback = (Function2) callback;
                Intrinsics.checkNotNullParameter(emitCallback, "$sendButtonClick");
                if (enabled) {
                    String text = (String) target;
                    if (text != null) {
                        Integer value = (Integer) state;
                        // Only reached with a non-null text; a null state throws here, so the
                        // callback never receives null.
                        Intrinsics.checkNotNull(value);
                        emitCallback.invoke(text, value);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 globalClickListener = (Function1) callback;
                Intrinsics.checkNotNullParameter(globalClickListener, "$onGetButtonClicked");
                MutableState<String> desiredName = (MutableState<String>) state;
                Intrinsics.checkNotNullParameter(desiredName, "$desiredName$delegate");

                Unit unit;
                if (FavoritePlaceDialogKt._access$GetFavoritePlaceNameDialog$lambda$1(desiredName).length() == 0 || enabled) {
                    unit = Unit.INSTANCE;
                } else {
                    SoftwareKeyboardController keyboard = (SoftwareKeyboardController) target;
                    // Hide the keyboard before passing the name on.
                    if (keyboard != null) {
                        keyboard.hide();
                    }

                    globalClickListener.invoke(FavoritePlaceDialogKt._access$GetFavoritePlaceNameDialog$lambda$1(desiredName));
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
        }
    }
}
