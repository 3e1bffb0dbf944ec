/*
 * Runs the source to its end and then switches to a second, completion-only source before
 * finishing the downstream. Items and errors from the source pass straight through, errors from
 * the other source also reach the downstream, and the downstream completes only when the other
 * source completes. A single observer serves both subscriptions and holds the current upstream
 * Disposable in its own AtomicReference, so dispose reaches whichever source is active.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletionSwitchObservable<T> extends UpstreamObservable<T, T> {
    public final OtherSource otherSource;

    public CompletionSwitchObservable(Observable<T> source, OtherSource other) {
        super(source);
        this.otherSource = other;
    }

    @Override
    public final void subscribeActual(ItemObserver<? super T> observer) {
        // A new parent is made for each subscriber, so the done flag and the otherSource reference
        // belong to one subscription.
        CompletionSwitchObserver<T> parent = new CompletionSwitchObserver<>(observer, otherSource);
        source.subscribe(parent);
    }

    // Relays the source; on its first completion subscribes to the other source,
    // and only the second completion reaches the downstream.
    public static final class CompletionSwitchObserver<T>
            extends AtomicReference<Disposable3>
            implements ItemObserver<T>, CompletionObserver, Disposable3 {

        public final ItemObserver<? super T> downstream;
        public boolean done;
        public OtherSource otherSource;

        public CompletionSwitchObserver(ItemObserver<? super T> actual, OtherSource other) {
            this.downstream = actual;
            this.otherSource = other;
        }

        @Override
        public void onSubscribe(Disposable3 d) {
            // setOnce accepts the disposable only while the reference is empty, so the other
            // source's subscription is accepted only after onComplete has cleared it.
            if (DisposableHelper.setOnce(this, d)) {
                // After the switch, done is true, so the downstream is not handed onSubscribe a
                // second time.
                if (!done) {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                downstream.onComplete();
            } else {
                done = true;
                // replace clears the finished source's disposable without disposing it, which
                // leaves the slot empty for the other source's onSubscribe.
                DisposableHelper.replace(this, null);
                OtherSource os = otherSource;
                // The field is nulled before subscribing, so the observer no longer references the
                // other source and a later onComplete takes the done branch.
                otherSource = null;
                os.subscribe(this);
            }
        }

        @Override
        public void dispose() {
            // Disposes whichever upstream is current and marks the slot disposed, so any
            // subscription arriving afterwards is rejected by setOnce.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
