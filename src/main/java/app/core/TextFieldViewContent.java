/*
 * Restartable Compose content for a text field. It captures the text, hint, value callback,
 * keyboard and IME action codes, modifier and flag words of one call, and when invoked with a
 * Composer it replays TextFieldView with them.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TextFieldViewContent implements Function2 {
    public final String $text;
    public final String $hint;
    public final Function1 $onValueSet;
    public final int $keyboardType;
    public final Modifier $modifier;
    public final int $imeAction;
    public final int $$changed;
    public final int $$default;

    public TextFieldViewContent(String text, String hint, Function1 onValueSet, int keyboardType, Modifier modifier, int imeAction, int changed, int defaultFlags) {
        this.$text = text;
        this.$hint = hint;
        this.$onValueSet = onValueSet;
        this.$keyboardType = keyboardType;
        this.$modifier = modifier;
        this.$imeAction = imeAction;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String text = this.$text;
        // Each captured reference is checked for null before the composable runs, and a null
        // throws there. keyboardType and imeAction are plain ints and need no check.
        Intrinsics.checkNotNullParameter(text, "$text");
        String hint = this.$hint;
        Intrinsics.checkNotNullParameter(hint, "$hint");
        Function1 onValueSet = this.$onValueSet;
        Intrinsics.checkNotNullParameter(onValueSet, "$onValueSet");
        Modifier modifier = this.$modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        // The lowest bit is set on the captured change flags before updateChangedFlags prepares
        // them for the restarted call, as in the other restart lambdas.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TextFieldViewKt.TextFieldView_qUl4PM0(text, hint, onValueSet, this.$keyboardType, modifier, this.$imeAction, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
