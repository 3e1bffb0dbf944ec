/*
 * Observer that turns each signal into a NotificationLite entry on the given queue for whoever
 * reads that queue; the AtomicReference it extends holds the upstream Disposable2.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An {@link SimpleObserver Observer} that enqueues each received signal into provided queue.
 *
 * @param <T> the value type
 */
public final class QueueObserver<T> extends AtomicReference<Disposable2> implements SimpleObserver<T>, Disposable2 {

    /**
     * Sentinel queued on disposal so a reader can tell it apart from the NotificationLite signals.
     */
    public static final Object TERMINATED = new Object();

    public final Queue<Object> queue;

    public QueueObserver(Queue<Object> queue) {
        this.queue = queue;
    }

    @Override
    public void onNext(T t) {
        queue.offer(NotificationLite.next(t));
    }

    @Override
    public void onError(Throwable t) {
        queue.offer(NotificationLite.error(t));
    }

    @Override
    public void onComplete() {
        queue.offer(NotificationLite.complete());
    }

    @Override
    public void onSubscribe(Disposable2 d) {
        // setOnce keeps only the first Disposable2; DisposableHelper disposes and reports any
        // later one.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void dispose() {
        // dispose returns true only on the first call, so TERMINATED is queued once.
        if (DisposableHelper.dispose(this)) {
            queue.offer(TERMINATED);
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
