package app.core;

import android.view.View;

import androidx.annotation.CheckResult;

import io.reactivex.Observable;
import kotlin.Unit;

public final class ViewLayoutChangesKt {

    /**
     * Creates an observable of layout changes for the given view.
     */
    @CheckResult
    public static final Observable<Unit> layoutChanges(View $this$layoutChanges) {
        Intrinsics.checkParameterIsNotNull($this$layoutChanges, "$this$layoutChanges");
        // The method is marked @CheckResult because the observable does nothing unless it is kept
        // and subscribed, and lint flags an ignored result.
        return new ViewLayoutChangesObservable($this$layoutChanges);
    }
}
