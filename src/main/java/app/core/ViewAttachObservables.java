/*
 * Static helpers that give an Observable<Unit> over a View's attach or detach events. Both go
 * through ViewAttachEventObservable, with true for attaches and false for detaches, and a null
 * view throws before anything is built.
 */
package app.core;

import android.view.View;

import androidx.annotation.CheckResult;

import io.reactivex.Observable;
import kotlin.Unit;

public final class ViewAttachObservables {
    @CheckResult
    public static final Observable<Unit> attaches(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$attaches");
        return new ViewAttachEventObservable(view, true);
    }

    @CheckResult
    public static final Observable<Unit> detaches(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$detaches");
        return new ViewAttachEventObservable(view, false);
    }
}
