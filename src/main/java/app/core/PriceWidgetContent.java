/*
 * Function2 that re-calls one of two composables, chosen by the constructor used, which fixes id
 * for invoke to switch on. Text-first construction (id 0) calls DescriptionContent.show again with
 * the captured text, modifier and flags. Modifier-first construction (id 1) calls
 * OfferButtonsKt.OfferPriceSideButtonWidget instead. In both cases the Composer arrives as
 * invoke's first argument.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PriceWidgetContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final String $text;
    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the price
     * widget.
     */
    public final int id;

    public PriceWidgetContent(String str, Modifier newModifier, int changed, int defaults) {
        this.id = 0;
        this.$text = str;
        this.$modifier = newModifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    public PriceWidgetContent(Modifier newModifier, String str, int changed, int defaults) {
        this.id = 1;
        this.$modifier = newModifier;
        this.$text = str;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String str = this.$text;
                Intrinsics.checkNotNullParameter(str, "$description");
                // Sets the lowest bit of the captured flags before updateChangedFlags, so 6
                // becomes 7, while an odd value stays unchanged.
                int i = this.$$changed | 1;
                DescriptionContent.show(str, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str2 = this.$text;
                Intrinsics.checkNotNullParameter(str2, "$priceText");
                int i2 = this.$$changed | 1;
                OfferButtonsKt.OfferPriceSideButtonWidget(this.$modifier, str2, composer2, RecomposeScopeImplKt.updateChangedFlags(i2), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
