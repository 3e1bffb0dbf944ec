/*
 * Holds every argument of one NextRideAddressItem_0DTrwB0 call so the call can be replayed later
 * with a Composer. invoke casts its first argument to Composer and checks that the image, title,
 * address and the three required modifiers are non-null. It passes everything to
 * NextRideAddressItem_0DTrwB0 with adjusted change flags and the stored default flags. It returns
 * Unit because Function2 must return a value.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NextRideAddressComposable implements Function2<Object, Object, Object> {
    public final Painter $image;
    public final String $title;
    public final String $address;
    public final Modifier $modifier;
    public final Modifier $titleModifier;
    public final Modifier $addressModifier;
    public final Modifier $textModifier;
    public final Color $textColor;
    public final long $backgroundColor;
    public final String $subtitle;
    /**
     * Change flags captured from the original call; invoke adjusts them before passing them on.
     */
    public final int $$changed;
    /**
     * Passed through unchanged as the last argument of NextRideAddressItem_0DTrwB0.
     */
    public final int $$default;

    public NextRideAddressComposable(
        Painter image,
        String title,
        String address,
        Modifier modifier,
        Modifier titleModifier,
        Modifier addressModifier,
        Modifier textModifier,
        Color textColor,
        long backgroundColor,
        String subtitle,
        int changed,
        int defaultFlags
    ) {
        this.$image = image;
        this.$title = title;
        this.$address = address;
        this.$modifier = modifier;
        this.$titleModifier = titleModifier;
        this.$addressModifier = addressModifier;
        this.$textModifier = textModifier;
        this.$textColor = textColor;
        this.$backgroundColor = backgroundColor;
        this.$subtitle = subtitle;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Painter image = this.$image;
        Intrinsics.checkNotNullParameter(image, "$image");
        String title = this.$title;
        Intrinsics.checkNotNullParameter(title, "$title");
        String address = this.$address;
        Intrinsics.checkNotNullParameter(address, "$address");
        Modifier modifier = this.$modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        Modifier titleModifier = this.$titleModifier;
        Intrinsics.checkNotNullParameter(titleModifier, "$titleModifier");
        Modifier addressModifier = this.$addressModifier;
        Intrinsics.checkNotNullParameter(addressModifier, "$addressModifier");
        // textModifier, textColor, backgroundColor and subtitle are not null-checked, so a null
        // textColor or subtitle reaches the item call as null.
        Modifier textModifier = this.$textModifier;
        Color textColor = this.$textColor;
        long backgroundColor = this.$backgroundColor;
        String subtitle = this.$subtitle;
        // ORing in 1 sets the lowest bit of the captured flags before updateChangedFlags processes
        // them, for example a captured 6 becomes 7 and a captured 7 stays 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(
            this.$$changed | 1
        );
        NextRideAddressItems.NextRideAddressItem_0DTrwB0(
            image,
            title,
            address,
            modifier,
            titleModifier,
            addressModifier,
            textModifier,
            textColor,
            backgroundColor,
            subtitle,
            composer,
            updatedChanged,
            this.$$default
        );
        return Unit.INSTANCE;
    }
}
