/*
 * Renders the accept-ride button label as a composable body. It reads the text from the in-ride
 * offer texts and styles it with the Material theme's h4 typography and primary color. The shared
 * INSTANCE is wrapped once by InRideOfferSingletons.
 */
package app.core;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

public final class AcceptButtonLambda implements Function2 {

    public static final AcceptButtonLambda INSTANCE = new AcceptButtonLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Masking i with 11 keeps the change flags. A value of 2 means no input changed, so a
        // skipping composer reuses the previous output instead of redrawing.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The text is read through the composer on each run, so a change in the offer texts is
        // picked up on recomposition.
        String acceptRideButtonText = InRideOfferTextsProvider.getInRideOfferTexts(composer, 0).getAcceptRideButtonText();
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int $stable = MaterialTheme.$stable;
        TextStyle h4 = materialTheme.getTypography(composer, $stable).getH4();
        TextKt.Text__4IGK_g(acceptRideButtonText, null, materialTheme.getColors(composer, $stable).getPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h4, composer, 0, 0, 65530);
    }
}
