/*
 * Kotlin-style extension that wraps a View in an Observable of its scroll-change events. It needs
 * API level 23 and rejects a null view.
 */
package app.core;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.RequiresApi;
import io.reactivex.Observable;

public final class ViewScrollKt {
    @CheckResult
    @RequiresApi(23)
    public static final Observable<ViewScrollChangeEvent> scrollChangeEvents(View scrollChangeEvents) {
        Intrinsics.checkParameterIsNotNull(scrollChangeEvents, "$this$scrollChangeEvents");
        // Creates a new observable per call, and its result should be used.
        return new ViewScrollChangeEventObservable(scrollChangeEvents);
    }
}
