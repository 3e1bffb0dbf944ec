/*
 * Composable body that shows the OTP-login heading. It takes the string from getOtpTexts, centers
 * it and styles it with the theme's H4 typography and onBackground color.
 */
package app.core;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;

public final class LoginByOtpText implements Function2 {
    public static final LoginByOtpText INSTANCE = new LoginByOtpText();

    public LoginByOtpText() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips rendering only when the change bits report 2 and the composer permits skipping.
        if (((i & 11) != 2) || !composer.getSkipping()) {
            String loginByOtp = OtpTextsKt.getOtpTexts(composer, 0).getLoginByOtp();
            int center_e0LSkKk = TextAlign.Companion.getCenter_e0LSkKk();
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // The same stability value is passed to both the typography and the colors lookups on
            // the theme.
            int stable = MaterialTheme.$stable;
            TextStyle h4 = theme.getTypography(composer, stable).getH4();
            // Uses the theme's onBackground color, unlike the easy-login text, which uses white.
            // The flag values 0, 0 and 65018 are passed through unchanged.
            TextKt.Text__4IGK_g(loginByOtp, null, theme.getColors(composer, stable).getOnBackground_0d7_KjU(), 0L, null, null, null, 0L, null, TextAlign.box_impl(center_e0LSkKk), 0L, 0, false, 0, 0, null, h4, composer, 0, 0, 65018);
            return;
        }
        composer.skipToGroupEnd();
    }
}
