/*
 * Emits Unit to an observer each time the view tree reports a global layout pass. Subscribing
 * registers a GlobalLayoutDisposable as the layout listener, and disposing it removes that
 * listener.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;

public final class ViewGlobalLayoutObservable extends ObservableBase<Unit> {
    public final View view;

    public ViewGlobalLayoutObservable(View view) {
        ParameterChecks.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Override
    public final void subscribeActual(ValueObserver<? super Unit> observer) {
        ParameterChecks.checkParameterIsNotNull(observer, "observer");
        // When checkMainThread returns false, nothing is registered and this method sends no
        // onSubscribe.
        if (ThreadUtils.checkMainThread(observer)) {
            GlobalLayoutDisposable globalLayoutDisposable = new GlobalLayoutDisposable(this.view, observer);
            // onSubscribe comes before the listener is added, so the observer holds the disposable
            // before any layout event can reach it.
            observer.onSubscribe(globalLayoutDisposable);
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutDisposable);
        }
    }

    public static final class GlobalLayoutDisposable extends UiThreadDisposable implements ViewTreeObserver.OnGlobalLayoutListener {
        public final View view;
        public final ValueObserver<? super Unit> observer;

        public GlobalLayoutDisposable(View view, ValueObserver<? super Unit> observer) {
            ParameterChecks.checkParameterIsNotNull(view, "view");
            ParameterChecks.checkParameterIsNotNull(observer, "observer");
            this.view = view;
            this.observer = observer;
        }

        @Override
        public final void onDispose() {
            this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        @Override
        public void onGlobalLayout() {
            // Covers layouts that arrive after dispose but before onDispose has detached the
            // listener.
            if (!isDisposed()) {
                this.observer.onNext(Unit.INSTANCE);
            }
        }
    }
}
