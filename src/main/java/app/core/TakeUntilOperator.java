/*
 * Delays subscription to a Maybe source until another Publisher signals. TakeUntilSubscriber
 * subscribes to the other publisher with unbounded demand; on its first item it cancels that
 * subscription, on completion it just drops it, and either way it then subscribes the source once
 * with DownstreamObserver, which forwards each result unchanged. An error from the other publisher
 * goes downstream and the source is never subscribed. The CANCELLED marker in s keeps each
 * transition to one run, and source is cleared once handed off.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source once the other publisher emits an item or completes.
 */
public final class TakeUntilOperator<T, U> extends UpstreamMaybe<T, T> {


    public final PublisherSource<U> other;

    public TakeUntilOperator(MaybeSourceBase<T> source, PublisherSource<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        // The source is subscribed from inside the other publisher's callbacks, so nothing reaches
        // observer until that publisher emits or completes.
        TakeUntilSubscriber<T> parent = new TakeUntilSubscriber<>(observer, source);
        other.subscribe(parent);
    }

    public static final class TakeUntilSubscriber<T> implements TypedSubscriber<Object>, Disposable {

        public final DownstreamObserver<T> observer;
        public MaybeSourceBase<T> source;
        public Subscription s;

        public TakeUntilSubscriber(MaybeObserver<? super T> actual, MaybeSourceBase<T> source) {
            this.observer = new DownstreamObserver<>(actual);
            this.source = source;
        }

        @Override
        public void dispose() {
            // Dispose cancels the trigger publisher and then the source's upstream, which
            // DownstreamObserver stores in its own reference.
            s.cancel();
            s = SubscriptionHelper.CANCELLED;
            DisposableHelper.dispose(observer);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(observer.get());
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.s, s)) {
                this.s = s;

                // The downstream receives this subscriber as its Disposable before any demand is
                // requested, so it can dispose before the trigger fires.
                observer.downstream.onSubscribe(this);

                // Long.MAX_VALUE asks for everything, since only the first item matters and any
                // later one is cut off by the cancel in onNext.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object value) {
            if (s != SubscriptionHelper.CANCELLED) {
                s.cancel();
                s = SubscriptionHelper.CANCELLED;

                MaybeSourceBase<T> m = source;
                source = null;
                m.subscribe(observer);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (s != SubscriptionHelper.CANCELLED) {
                s = SubscriptionHelper.CANCELLED;

                observer.downstream.onError(t);
            } else {
                ErrorReporter.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (s != SubscriptionHelper.CANCELLED) {
                s = SubscriptionHelper.CANCELLED;

                MaybeSourceBase<T> m = source;
                source = null;
                m.subscribe(observer);
            }
        }
    }

    public static final class DownstreamObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T> {

        public final MaybeObserver<? super T> downstream;

        public DownstreamObserver(MaybeObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce keeps the source's Disposable in this reference, which is what the parent's
            // isDisposed and dispose read.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

    }
}
