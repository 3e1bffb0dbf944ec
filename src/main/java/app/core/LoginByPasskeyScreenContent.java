/*
 * Composable body that renders the passkey login screen with a fixed OtpUiState and four callbacks
 * kept in composition memory. Each callback is created once, on first composition, and reused
 * after that.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class LoginByPasskeyScreenContent implements Function2 {
    public static final LoginByPasskeyScreenContent INSTANCE = new LoginByPasskeyScreenContent();

    public LoginByPasskeyScreenContent() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        if (((i & 11) != 2) || !composer.getSkipping()) {
            // Builds one fixed state with every flag false and every optional value null. The
            // trailing mask and null are passed as given.
            OtpUiState uiState = new OtpUiState(false, false, false, false, 0, null, null, null, null, false, null, null, null, false, false, false, null, null, 262143, null);
            // Remember the screen callbacks so they survive recomposition.
            composer.startReplaceableGroup(-1581989617);
            // The first slot is read directly after opening the group. The later slots use
            // ComposerGroups.nextRememberedValue with their own keys.
            Object first = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion_2;
            // The empty sentinel means first composition. A new IndexedCallback is stored, so
            // later recompositions get back the same instance.
            if (first == companion.getEmpty()) {
                first = new IndexedCallback(10);
                composer.updateRememberedValue(first);
            }
            UiCallback firstCallback = (UiCallback) first;
            // Remembered slots are matched by position within the group, so reordering these reads
            // would hand stored callbacks to the wrong parameters.
            Object second = ComposerGroups.nextRememberedValue(composer, -1581989073);
            if (second == companion.getEmpty()) {
                second = new IndexedCallback(11);
                composer.updateRememberedValue(second);
            }
            UiCallback secondCallback = (UiCallback) second;
            Object third = ComposerGroups.nextRememberedValue(composer, -1581988529);
            if (third == companion.getEmpty()) {
                third = new IndexedCallback(12);
                composer.updateRememberedValue(third);
            }
            UiCallback thirdCallback = (UiCallback) third;
            Object fourth = ComposerGroups.nextRememberedValue(composer, -1581987986);
            if (fourth == companion.getEmpty()) {
                fourth = new IndexedCallback(13);
                composer.updateRememberedValue(fourth);
            }
            UiCallback fourthCallback = (UiCallback) fourth;
            // Closes the group opened before the first read. The start and end must stay paired.
            composer.endReplaceableGroup();
            // The state and the four callbacks are passed in order, with the flag values 28080 and
            // 96 unchanged.
            LoginByPasskeyScreenKt.LoginByPasskeyScreen(uiState, firstCallback, secondCallback, thirdCallback, fourthCallback, null, null, composer, 28080, 96);
            return;
        }
        composer.skipToGroupEnd();
    }
}
