/*
 * Composable body that shows the easy-login heading. It takes the string from getOtpTexts, centers
 * it and draws it in white with the theme's H4 typography.
 */
package app.core;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;

public final class LoginEasyLoginText implements Function2 {
    public static final LoginEasyLoginText INSTANCE = new LoginEasyLoginText();

    public LoginEasyLoginText() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the change bits equal 2 and the composer allows skipping.
        if (((i & 11) != 2) || !composer.getSkipping()) {
            String easyLogin = OtpTextsKt.getOtpTexts(composer, 0).getEasyLogin();
            int center_e0LSkKk = TextAlign.Companion.getCenter_e0LSkKk();
            TextStyle h4 = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getH4();
            // Draws in a fixed white instead of a theme color, and passes 384 as the flags value
            // where the OTP text passes 0.
            TextKt.Text__4IGK_g(easyLogin, null, Color.Companion.getWhite_0d7_KjU(), 0L, null, null, null, 0L, null, TextAlign.box_impl(center_e0LSkKk), 0L, 0, false, 0, 0, null, h4, composer, 384, 0, 65018);
            return;
        }
        composer.skipToGroupEnd();
    }
}
