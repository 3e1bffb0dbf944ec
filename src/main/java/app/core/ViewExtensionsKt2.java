package app.core;

import android.view.View;

import androidx.annotation.CheckResult;

public final class ViewExtensionsKt2 {
    /**
     * Creates an observable over the focus state of the view.
     *
     * @param $this$focusChanges This view.
     *
     * @return An observable that emits focus change events. The Boolean emitted represents focus gain or loss.
     */
    @CheckResult
    public static final InitialValueObservable<Boolean> focusChanges(View $this$focusChanges) {
        // A null view fails here, otherwise each call creates a new observable bound to that view.
        Intrinsics.checkParameterIsNotNull($this$focusChanges, "$this$focusChanges");
        return new FocusChangeObservable($this$focusChanges);
    }
}
