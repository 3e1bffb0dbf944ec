/*
 * Base for stream operators built on one upstream SourceRef, fixed at construction and returned as
 * is by source().
 */
package app.core;

public abstract class SourceBackedOperator<T, U> extends ReactiveStream<U> implements UpstreamHolder<T> {
    public final SourceRef<T> source;

    public SourceBackedOperator(SourceRef<T> sourceRef) {
        this.source = sourceRef;
    }

    @Override
    public final SourceRef<T> source() {
        return this.source;
    }
}
