/*
 * Compose restart lambda that calls BulletLists.BulletList_a5Y__hM again with the modifier, text,
 * color and flags it captured, so the bullet list can be recomposed from its saved arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class BulletListLambda implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final String $content;
    public final long $dateTextColor;
    public final int $$changed;
    public final int $$default;

    public BulletListLambda(Modifier modifier, String content, long dateTextColor, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$content = content;
        this.$dateTextColor = dateTextColor;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Unboxes the Integer from the generic Function2 call and delegates to the primitive
        // overload; Unit is returned only to satisfy the Kotlin function type.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        // Sets the lowest bit of the captured $$changed before updateChangedFlags; the
        // changedFlags passed by the composer are not used.
        BulletLists.BulletList_a5Y__hM(this.$modifier, this.$content, this.$dateTextColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
