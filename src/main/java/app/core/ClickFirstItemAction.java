/*
 * A no-argument callback that, when invoked, forwards the inverse of the stored selected flag to
 * the wrapped one-argument callback, but only while the stored enabled flag is true; it returns
 * Unit in every case.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickFirstItemAction implements Function0 {
    public final boolean enabled;
    public final Function1 onClickFirstItem;
    public final boolean selected;

    public ClickFirstItemAction(boolean enabled, boolean selected, Function1 onClickFirstItem) {
        this.enabled = enabled;
        this.onClickFirstItem = onClickFirstItem;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        Function1 onClickFirstItem = this.onClickFirstItem;
        Intrinsics.checkNotNullParameter(onClickFirstItem, "$onClickFirstItem");
        if (this.enabled) {
            // A selected item reports false and an unselected one reports true; when disabled, the
            // callback is not called at all.
            onClickFirstItem.invoke(Boolean.valueOf(!this.selected));
        }
        return Unit.INSTANCE;
    }
}
