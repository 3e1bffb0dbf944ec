/*
 * Turns a View's key events into an Observable: each subscription installs a KeyListenerObserver
 * as the view's OnKeyListener, and each key event the handled function accepts is emitted and
 * reported to Android as consumed. Subscription goes ahead only when ThreadUtils.checkMainThread
 * returns true for the observer. A View keeps one OnKeyListener, so a later subscription replaces
 * the listener of an earlier one.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import app.core.NI0;
import app.core.Oz0;
import app.core.Wi0;
import app.core.cd1;
import io.reactivex.Observable;

public final class ViewKeyEventObservable extends Observable<KeyEvent> {
    public final View view;
    public final Wi0<KeyEvent, Boolean> handled;

    public ViewKeyEventObservable(View view, Wi0<? super KeyEvent, Boolean> handled) {
        super();
        Oz0.checkParameterIsNotNull(view, "view");
        Oz0.checkParameterIsNotNull(handled, "handled");
        this.view = view;
        this.handled = (Wi0<KeyEvent, Boolean>) handled;
    }

    @Override
    public final void subscribeActual(cd1<? super KeyEvent> observer) {
        Oz0.checkParameterIsNotNull(observer, "observer");
        if (ThreadUtils.checkMainThread(observer)) {
            Wi0<KeyEvent, Boolean> handled = this.handled;
            View view = this.view;
            KeyListenerObserver listener = new KeyListenerObserver(view, handled, observer);
            // The observer receives its disposable before the listener is attached to the view.
            observer.onSubscribe(listener);
            view.setOnKeyListener(listener);
        }

    }

    public static final class KeyListenerObserver extends NI0 implements View.OnKeyListener {
        public final View view;
        public final Wi0<KeyEvent, Boolean> handled;
        public final cd1<? super KeyEvent> observer;

        // detaches the key listener once disposed
        @Override
        public final void a() {
            this.view.setOnKeyListener(null);
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Oz0.checkParameterIsNotNull(v, "v");
            Oz0.checkParameterIsNotNull(event, "event");
            // Once disposed, onKey returns false, so events go on to the view's normal handling.
            if (!this.isDisposed()) {
                try {
                    // True tells Android the event was consumed; events the function rejects
                    // return false.
                    if (this.handled.invoke(event).booleanValue()) {
                        this.observer.onNext(event);
                        return true;
                    }
                } catch (Exception e) {
                    this.observer.onError(e);
                    this.dispose();
                }
            }

            return false;
        }

        public KeyListenerObserver(View view, Wi0<? super KeyEvent, Boolean> handled, cd1<? super KeyEvent> observer) {
            super();
            Oz0.checkParameterIsNotNull(view, "view");
            Oz0.checkParameterIsNotNull(handled, "handled");
            Oz0.checkParameterIsNotNull(observer, "observer");
            this.view = view;
            this.handled = (Wi0<KeyEvent, Boolean>) handled;
            this.observer = observer;
        }
    }
}
