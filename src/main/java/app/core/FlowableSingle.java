package app.core;

import java.util.NoSuchElementException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Common abstract base class for the Single-Flowable combination base class.
 *
 * @param <F> the value type of the Flowable
 * @param <S> the value type of the Single
 */
public abstract class FlowableSingle<F, S> extends Flowable<F> implements BothSubscribable<F, S> {

    /**
     * Core implementation of this combination type.
     *
     * @param subscriber the subscriber instance to subscribe with
     */
    public abstract void subscribeWith(PairSubscriber<? super F, ? super S> subscriber);

    /**
     * Subscribes to this combination and returns a CompletableFuture that completes
     * with the success value of the Single part or fails with the error.
     *
     * @return the CompletableFuture that will complete or fail based
     * on the combination source
     */
    public final CompletableFuture<S> subscribeSingleFuture() {
        FutureSubscriber<F, S> f = new FutureSubscriber<>(this);
        // The future is read before subscribing because a synchronous source can settle it during
        // subscribe, and settling sets the reference to null.
        CompletableFuture<S> future = f.future.get();
        f.subscribe();
        return future;
    }

    /**
     * Registers a consumer that is called with the success value of the Single part
     * of the Flowable-Single combination.
     *
     * @param onSingleCall the consumer called when the success value of the source Single has been determined
     * @return a new FlowableSingle instance
     */
    public final FlowableSingle<F, S> doOnSingle(ThrowingConsumer<? super S> onSingleCall) {
        Checks.notNull(onSingleCall, "Single consumer");
        // The consumer is wrapped as a mapper, so doOnSingle goes through the same mapSingle path.
        return SingleOps.mapSingle(this, new ConnectivityMapper(onSingleCall, 20));
    }

    /**
     * Returns a Single that transforms the success value of the flowable-single combination.
     *
     * @param singleMapper         the function that transforms the success value of the flowable-single
     * @param <SM>                 the result type
     * @return the new FlowableSingle instance
     */
    public final <SM> FlowableSingle<F, SM> mapSingle(MappingFunction<? super S, ? extends SM> singleMapper) {
        Checks.notNull(singleMapper, "Single mapper");
        return SingleOps.mapSingle(this, singleMapper);
    }

    /**
     * Returns a Flowable-Single that transforms the value of the flowable and single part of
     * the upstream flowable-single independently.
     *
     * @param flowableMapper the function that transforms the flowable success value of this combination
     * @param singleMapper   the function that transforms the succes value of this combination
     * @param <FM>           the result type of the flowable mapper
     * @param <SM>           the result type of the single mapper
     * @return the new FlowableSingle instance
     */
    public final <FM, SM> FlowableSingle<FM, SM> mapBoth(MappingFunction<? super F, ? extends FM> flowableMapper, MappingFunction<? super S, ? extends SM> singleMapper) {
        Checks.notNull(flowableMapper, "Flowable mapper");
        Checks.notNull(singleMapper, "Single mapper");
        return SingleOps.mapBoth(this, flowableMapper, singleMapper);
    }

    /**
     * Signals a Throwable returned by the callback function for
     * each individual Throwable signaled by the source combination.
     *
     * @param errorMapper the function that takes an error and returns a Throwable
     * @return the new FlowableSingle instance.
     */
    public final FlowableSingle<F, S> mapError(MappingFunction<? super Throwable, ? extends Throwable> errorMapper) {
        Checks.notNull(errorMapper, "Mapper");
        return new ErrorMappingFlowable<F, S>(this, errorMapper);
    }

    /**
     * Returns a Flowable-Single whose signals of both parts are observed on the given scheduler,
     * using the default buffer size.
     *
     * @param scheduler the scheduler to observe the combination on
     * @return the new FlowableSingle instance
     */
    public final FlowableSingle<F, S> observeOnBoth(Scheduler scheduler) {
        return observeOnBoth(scheduler, false, Flowable.bufferSize());
    }

    /**
     * Returns a Flowable-Single whose signals of both parts are observed on the given scheduler,
     * using the default buffer size.
     *
     * @param scheduler  the scheduler to observe the combination on
     * @param delayError whether errors are delayed
     * @return the new FlowableSingle instance
     */
    public final FlowableSingle<F, S> observeOnBoth(Scheduler scheduler, boolean delayError) {
        return observeOnBoth(scheduler, delayError, Flowable.bufferSize());
    }

    /**
     * Returns a Flowable-Single whose signals of both parts are observed on the given scheduler.
     *
     * @param scheduler  the scheduler to observe the combination on
     * @param delayError whether errors are delayed
     * @param bufferSize the buffer size
     * @return the new FlowableSingle instance
     */
    public final FlowableSingle<F, S> observeOnBoth(Scheduler scheduler, boolean delayError, int bufferSize) {
        Checks.notNull(scheduler, "Scheduler");
        return new ObserveOnBothFlowable<F, S>(this, scheduler, delayError, bufferSize);
    }

    /**
     * Subscribes with a consumer for the flowable values and makes the returned
     * CompletableFuture complete with success or failure from the Single part.
     *
     * @param onNext the consumer called with success value of the flowable.
     * @return the CompletableFuture that will complete or fail based
     * on the combination source
     */
    public final CompletableFuture<S> subscribeSingleFuture(ThrowingConsumer<? super F> onNext) {
        FutureSubscriber<F, S> f = new FutureSubscriber<>(this);
        // Read before subscribing for the same reason: a synchronous source would otherwise leave
        // null here.
        CompletableFuture<S> future = f.future.get();
        f.subscribe(onNext);
        return future;
    }

    /**
     * Subscribes with consumers for the flowable values and the error
     * and makes the returned CompletableFuture complete with success or failure.
     *
     * @param onNext  the consumer called with success value of the flowable.
     * @param onError the consumer called with the error
     * @return the CompletableFuture that will complete or fail based
     * on the combination source
     */
    public final CompletableFuture<S> subscribeSingleFuture(ThrowingConsumer<? super F> onNext,
            ThrowingConsumer<? super Throwable> onError) {
        FutureSubscriber<F, S> f = new FutureSubscriber<F, S>(this);
        // Read before subscribing, as above, so the returned future is never null.
        CompletableFuture<S> future = f.future.get();
        f.subscribe(onNext, onError);
        return future;
    }

    /**
     * Subscribes with consumers for the flowable values and the error plus the completion
     * action and makes the returned CompletableFuture complete with success or failure.
     *
     * @param onNext     the consumer called with success value of the flowable.
     * @param onError    the consumer called with the error
     * @param onComplete the action called when the flowable completes
     * @return the CompletableFuture that will complete or fail based
     * on the combination source
     */
    public final CompletableFuture<S> subscribeSingleFuture(ThrowingConsumer<? super F> onNext,
            ThrowingConsumer<? super Throwable> onError,
            Action onComplete) {
        FutureSubscriber<F, S> f = new FutureSubscriber<>(this);
        // Read before subscribing, as above, so the returned future is never null.
        CompletableFuture<S> future = f.future.get();
        f.subscribe(onNext, onError, onComplete);
        return future;
    }

    /**
     * Subscribes with the given Subscriber and makes
     * the returned CompletableFuture complete with success or failure.
     *
     * @param subscriber the subscriber instance
     * @return the CompletableFuture that will complete or fail based
     * on the combination source
     */
    public final CompletableFuture<S> subscribeSingleFuture(ReactiveSubscriber<? super F> subscriber) {
        FutureSubscriber<F, S> f = new FutureSubscriber<>(this);
        // Read before subscribing, as above, so the returned future is never null.
        CompletableFuture<S> future = f.future.get();
        f.subscribe(subscriber);
        return future;
    }

    /**
     * Subscribe the given Flowable-Single subscriber to this Flowable-Single source.
     *
     * @param subscriber the subscriber instance to subscribe with
     */
    @Override
    public final void subscribeBoth(PairSubscriber<? super F, ? super S> subscriber) {
        // A null subscriber fails the instanceof test, so it reaches the null check in the adapter
        // branch.
        if (subscriber instanceof PairSubscriberAbstract) {
            @SuppressWarnings("unchecked")
            PairSubscriberAbstract<? super F, ? super S> pairSubscriberAbstract = (PairSubscriberAbstract<? super F, ? super S>) subscriber;
            // With the cast, the call resolves to the PairSubscriberAbstract overload below, not
            // back to this method.
            subscribeBoth(pairSubscriberAbstract);
        } else {
            Checks.notNull(subscriber, "Subscriber");
            subscribeWith(new PairSubscriberAdapter<F, S>(subscriber));
        }
    }

    /**
     * Subscribe the given Flowable-Single pair subscriber to this flowable-single source.
     *
     * @param subscriber the subscriber instance to subscribe with
     */
    public final void subscribeBoth(PairSubscriberAbstract<? super F, ? super S> subscriber) {
        Checks.notNull(subscriber, "Subscriber");
        subscribeWith(subscriber);
    }

    /**
     * Subscribe to an instance of this abstract class and make its outcome available through a CompletableFuture.
     *
     * @param <F> the main type
     * @param <S> the single type
     */
    public static final class FutureSubscriber<F, S> extends Flowable<F>
            implements PairSubscriberAbstract<F, S>, Subscription {

        public final AtomicReference<Subscription> upstream;

        public ReactiveSubscriber<? super F> downstream;

        public final AtomicReference<CompletableFuture<S>> future;

        public final FlowableSingle<F, S> source;

        public FutureSubscriber(FlowableSingle<F, S> source) {
            this.upstream = new AtomicReference<>();
            this.source = source;
            // The future's own cancel clears the reference first. The nested cancel() then finds
            // null and does not call cancel on this future again, which avoids endless recursion.
            this.future = new AtomicReference<>(new CompletableFuture<S>() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    FutureSubscriber.this.future.set(null);
                    FutureSubscriber.this.cancel();
                    return super.cancel(mayInterruptIfRunning);
                }
            });
        }

        @Override
        public void cancel() {
            // The upstream slot is set to this as a cancelled marker. Only a real earlier
            // subscription is cancelled; if cancel comes before onSubscribe, the marker makes the
            // later onSubscribe cancel the incoming subscription.
            Subscription curr = upstream.getAndSet(this);
            if (curr != null && curr != this) {
                curr.cancel();
                CompletableFuture<S> f = future.getAndSet(null);
                if (f != null) {
                    f.cancel(false);
                }
            }
        }

        @Override
        public void request(long n) {
            Subscription u = upstream.get();
            // Requests after cancel are dropped, because the slot then holds the marker.
            if (u != this) {
                u.request(n);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Only the first upstream is kept; a later one (or one after cancel) is cancelled together with the future.
            while (!upstream.compareAndSet(null, s)) {
                if (upstream.get() == null) {
                    continue;
                }
                s.cancel();
                CompletableFuture<S> f = future.getAndSet(null);
                if (f != null) {
                    f.cancel(false);
                }
                break;
            }
            // Downstream always receives this as its Subscription, even when the incoming one was
            // just cancelled.
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(F value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable throwable) {
            // Every terminal path takes the future with getAndSet(null), so the first of error,
            // completion, single value or cancel settles it and later ones find null.
            CompletableFuture<S> f = future.getAndSet(null);
            if (f != null) {
                f.completeExceptionally(throwable);
            }
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            CompletableFuture<S> f = future.getAndSet(null);
            if (f != null) {
                // Completion without an earlier Single value fails the future; if onSingle came
                // first, this finds null and does nothing to it.
                f.completeExceptionally(new NoSuchElementException());
            }
            downstream.onComplete();
        }

        @Override
        public void onSingle(S value) {
            // The Single value only settles the future; downstream sees flowable items and
            // terminal signals only.
            CompletableFuture<S> f = future.getAndSet(null);
            if (f != null) {
                f.complete(value);
            }
        }

        @Override
        public final void subscribeActual(ReactiveSubscriber<? super F> subscriber) {
            // downstream is stored before subscribing because the source may call onSubscribe
            // synchronously inside subscribeBoth.
            downstream = subscriber;
            source.subscribeBoth(this);
        }
    }
}
