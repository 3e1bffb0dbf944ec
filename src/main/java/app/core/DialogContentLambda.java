/*
 * Composable content lambda that renders DismissibleTitle with a captured dismiss callback, a
 * title and two colours. The composer and changed value arrive as boxed Objects. The incoming
 * changed value is unboxed and ignored, and the captured flags drive what is passed on.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogContentLambda implements BinaryFunction {
    public final Function0 onDismissClickListener;
    public final int changedFlags;
    public final long backgroundColor;
    public final long textColor;
    public final String title;

    public DialogContentLambda(Function0 onDismissClickListener, String title, long textColor, long backgroundColor, int changedFlags) {
        this.onDismissClickListener = onDismissClickListener;
        this.title = title;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Function0 resultSupplier = this.onDismissClickListener;
        // Both captured references are null-checked here, so a missing value fails before
        // DismissibleTitle is called.
        ParameterChecks.checkNotNullParameter(resultSupplier, "$onDisMissClickListener");
        String titleText = this.title;
        ParameterChecks.checkNotNullParameter(titleText, "$title");
        // ORs bit 0 into the captured flags and runs them through updateChangedFlags before
        // forwarding them.
        DismissibleTitleKt.DismissibleTitle(resultSupplier, titleText, this.textColor, this.backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
