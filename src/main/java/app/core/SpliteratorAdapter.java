/*
 * Wraps a java.util.Spliterator as a zT1. Size, characteristics and comparator queries go straight
 * to the source. The traversal methods wrap each JC callback in ConsumerAdapter so the source can
 * call it as a Consumer. ConsumerAdapter forwards accept to the JC and builds andThen chains by
 * bridging the second Consumer back through ConsumerBridge.
 */
package app.core;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class SpliteratorAdapter<T> implements zT1<T> {
    public final Spliterator<T> source;

    public static final class ConsumerAdapter<T> implements Consumer<T> {
        public final JC<T> consumer;

        public ConsumerAdapter(JC<T> consumer) {
            J61.requireNonNull(consumer);
            this.consumer = consumer;
        }

        @Override // java.util.function.Consumer
        public void accept(T t) {
            this.consumer.accept(t);
        }

        @Override // java.util.function.Consumer
        public Consumer<T> andThen(Consumer<? super T> consumer) {
            J61.requireNonNull(consumer);
            // Composition goes through JC.andThen on a bridged copy of the argument, and the
            // result is wrapped again so callers get a Consumer.
            return new ConsumerAdapter(this.consumer.andThen(new ConsumerBridge(consumer)));
        }
    }

    public SpliteratorAdapter(Spliterator<T> source) {
        J61.requireNonNull(source);
        this.source = source;
    }

    @Override // app.core.zT1
    public int characteristics() {
        return this.source.characteristics();
    }

    @Override // app.core.zT1
    public long estimateSize() {
        return this.source.estimateSize();
    }

    @Override // app.core.zT1
    public void forEachRemaining(JC<? super T> jc) {
        this.source.forEachRemaining(new ConsumerAdapter(jc));
    }

    @Override // app.core.zT1
    public Comparator<? super T> getComparator() {
        return this.source.getComparator();
    }

    @Override // app.core.zT1
    public long getExactSizeIfKnown() {
        return this.source.getExactSizeIfKnown();
    }

    @Override // app.core.zT1
    public boolean hasCharacteristics(int i) {
        return this.source.hasCharacteristics(i);
    }

    @Override // app.core.zT1
    public boolean tryAdvance(JC<? super T> jc) {
        return this.source.tryAdvance(new ConsumerAdapter(jc));
    }

    @Override // app.core.zT1
    public zT1<T> trySplit() {
        Spliterator<T> trySplit = this.source.trySplit();
        // A source that cannot split yields null, which is returned as is rather than wrapped;
        // otherwise the split-off part gets its own adapter.
        if (trySplit == null) {
            return null;
        }
        return new SpliteratorAdapter(trySplit);
    }
}
