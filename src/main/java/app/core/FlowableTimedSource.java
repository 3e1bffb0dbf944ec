/*
 * Subscribes each downstream to the source through a FlowableTimedOperator.TimedSubscriber built
 * with delayMillis; all timing behaviour lives in that subscriber.
 */
package app.core;

public final class FlowableTimedSource<T> extends FlowableBase<T> {
    public final long delayMillis;
    public final PublisherSource<T> source;

    public FlowableTimedSource(PublisherSource<T> source, long delayMillis) {
        this.source = source;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void subscribeActual(ReactiveSubscriber<? super T> s) {
        source.subscribe(new FlowableTimedOperator.TimedSubscriber<T>(s, delayMillis));

    }
}
