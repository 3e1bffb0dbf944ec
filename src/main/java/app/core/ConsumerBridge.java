/*
 * Adapts a java.util.function.Consumer to JC: accept forwards each value unchanged, and andThen
 * falls back to JC's own default composition.
 */
package app.core;

import java.util.function.Consumer;

public final class ConsumerBridge<T> implements JC<T> {
    public final Consumer<? super T> consumer;

    public ConsumerBridge(Consumer<? super T> consumer) {
        this.consumer = consumer;
    }

    @Override // app.core.JC
    public void accept(T t) {
        this.consumer.accept(t);
    }

    @Override // app.core.JC
    public JC<T> andThen(JC<? super T> jc) {
        return JC.super.andThen(jc);
    }
}
