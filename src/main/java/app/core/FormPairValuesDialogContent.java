/*
 * Captures every argument of one FormPairValuesDialog call so the call can be replayed later:
 * invoke casts its first argument to Composer, ignores the second, and calls FormPairValuesDialog
 * again with the stored values and flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cab.snapp.driver.profile.units.carspecs.ui.component.TypeFormPairValue;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FormPairValuesDialogContent implements Function2 {
    public final boolean $isEditable;
    public final List<TypeFormPairValue> $formPairs;

    public final String $title;

    public final Function1<? super TypeFormPairValue, Unit> $onAcceptClickListener;

    public final boolean $isRequired;

    public final Function0<Unit> $onDisMissClickListener;

    public final ComposableFunction3<? super TypeFormPairValue, ? super List<TypeFormPairValue>, ? super Composer, ? super Integer, Boolean> $footerContent;

    public final TypeFormPairValue $formPairValue;

    public final int $$changed;

    public final int $$default;

    /**
     * Parameter order differs from field order, but each argument lands in the field of the same
     * name; all fields are final, so every replay passes the same values.
     */
    public FormPairValuesDialogContent(List<TypeFormPairValue> formPairs, boolean isEditable, String title, Function1<? super TypeFormPairValue, Unit> onAcceptClickListener, boolean isRequired, Function0<Unit> onDisMissClickListener, ComposableFunction3<? super TypeFormPairValue, ? super List<TypeFormPairValue>, ? super Composer, ? super Integer, Boolean> footerContent, TypeFormPairValue formPairValue, int $changed, int $default) {
        this.$formPairs = formPairs;
        this.$isEditable = isEditable;
        this.$title = title;
        this.$onAcceptClickListener = onAcceptClickListener;
        this.$isRequired = isRequired;
        this.$onDisMissClickListener = onDisMissClickListener;
        this.$footerContent = footerContent;
        this.$formPairValue = formPairValue;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = 1;
        // The constant 1 is OR'ed into the stored flags before the result goes through
        // RecomposeScopeImplKt.updateChangedFlags; for example, stored flags 0b0110 become 0b0111.
        // $$default is passed on unchanged.
        FormPairValuesDialogKt.FormPairValuesDialog(this.$formPairs, this.$isEditable, this.$title, $onAcceptClickListener, this.$isRequired, $onDisMissClickListener, this.$footerContent, this.$formPairValue, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | $changed), this.$$default);
        // invoke must return an Object, so Unit.INSTANCE is returned, and the dialog call gives no
        // value back here.
        return Unit.INSTANCE;
    }
}
