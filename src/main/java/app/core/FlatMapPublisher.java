/*
 * Publisher that maps each item from a source to an inner publisher and merges their output
 * through FlatMapInner, with the given prefetch and error mode.
 */
package app.core;

import io.reactivex.rxjava3.internal.util.ErrorMode;

public final class FlatMapPublisher<T, R> extends FlowableBase<R> {
    public final PublisherSource<T> source;
    public final ThrowingFunction<? super T, ? extends PublisherBase<? extends R>> mapper;
    public final ErrorMode errorMode;
    public final int prefetch;

    public FlatMapPublisher(PublisherSource<T> source, ThrowingFunction<? super T, ? extends PublisherBase<? extends R>> mapper, ErrorMode errorMode, int prefetch) {
        super();
        this.source = source;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(ReactiveSubscriber<? super R> subscriber) {
        // One inner subscriber per downstream subscriber, so state is never shared between
        // subscriptions, and nothing runs until the source is subscribed.
        FlatMapSubscriber.FlatMapInner inner = new FlatMapSubscriber.FlatMapInner<>(subscriber, this.mapper, this.prefetch, this.errorMode);
        this.source.subscribe(inner);
    }
}
