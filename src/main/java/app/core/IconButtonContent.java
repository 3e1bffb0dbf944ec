/*
 * A Compose content lambda that captures every argument of CashOutComponents.IconButton and
 * replays that call when invoked with a Composer. invoke null-checks icon, text and onClick,
 * adjusts the stored changed mask through RecomposeScopeImplKt.updateChangedFlags, and returns
 * Unit.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

import app.core.Ti0;
import app.core.lj0;
import kotlin.jvm.internal.Intrinsics;

public final class IconButtonContent implements lj0 {
    public final Modifier modifier;
    public final Painter icon;
    public final String text;
    public final String secondaryText;
    public final long color;
    public final boolean enabled;
    public final Ti0 onClick;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    public final int defaults;

    public IconButtonContent(Modifier modifier, Painter icon, String text, String secondaryText, long color, boolean enabled,
                             Ti0 onClick, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.modifier = modifier;
        this.icon = icon;
        this.text = text;
        this.secondaryText = secondaryText;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Painter painter = this.icon;
        // Only icon, text and onClick are null-checked here; modifier, secondaryText and
        // interactionSource reach IconButton unchecked.
        Intrinsics.checkNotNullParameter(painter, "$icon");
        String str = this.text;
        Intrinsics.checkNotNullParameter(str, "$text");
        Ti0 clickHandler = this.onClick;
        Intrinsics.checkNotNullParameter(clickHandler, "$onClick");
        // ORs 1 into changed before the update; for example, a stored 4 becomes 5. defaults is
        // passed through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CashOutComponents.IconButton(modifier, painter, str, secondaryText, color, enabled, clickHandler, interactionSource, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
