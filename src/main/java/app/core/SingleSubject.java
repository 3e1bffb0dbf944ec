/*
 * Maybe-style subject that subscribes to its source once, on the first subscriber, then replays
 * the single outcome to all current and later observers. The observer list is a copy-on-write
 * array swapped with compareAndSet. Any terminal signal swaps it for TERMINATED, after which new
 * subscribers read the stored value or error directly.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubject<T> extends MaybeBase<T> implements MaybeObserver2<T> {
    final AtomicReference<MaybeSource<T>> source;
    final AtomicReference<SubjectObserver<T>[]> observers;
    Throwable error;
    T value;
    /**
     * EMPTY and TERMINATED are both zero-length but are told apart by identity, so neither may be
     * replaced by another empty array.
     */
    static final SubjectObserver[] EMPTY = new SubjectObserver[0];
    static final SubjectObserver[] TERMINATED = new SubjectObserver[0];

    public SingleSubject(MaybeSource<T> aSource) {
        this.source = new AtomicReference<>(aSource);
        this.observers = new AtomicReference<>(EMPTY);
    }

    @Override // MaybeBase
    public final void subscribeActual(MaybeObserver2<? super T> observer) {
        SubjectObserver<T> ps = new SubjectObserver<>(observer, this);
        // The handle is passed downstream before registration, so the observer may dispose it
        // before any signal arrives.
        observer.onSubscribe(ps);
        while (true) {
            SubjectObserver<T>[] a = this.observers.get();
            if (a == TERMINATED) {
                // Disposed late subscribers get nothing. Otherwise an error wins, and a null value
                // means the source completed empty.
                if (!ps.isDisposed()) {
                    Throwable ex = this.error;
                    if (ex != null) {
                        observer.onError(ex);
                        return;
                    }
                    T v = this.value;
                    if (v != null) {
                        observer.onSuccess(v);
                        return;
                    } else {
                        observer.onComplete();
                        return;
                    }
                }
                return;
            }
            int n = a.length;
            SubjectObserver<T>[] b = new SubjectObserver[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;
            // On a lost race the loop rereads the array and retries.
            if (this.observers.compareAndSet(a, b)) {
                // A dispose during registration may have run before this entry was in the array,
                // so it is removed here.
                if (ps.isDisposed()) {
                    remove(ps);
                    return;
                }
                // getAndSet ensures only the first successful subscriber triggers the upstream
                // subscription.
                MaybeSource<T> src = this.source.getAndSet(null);
                if (src != null) {
                    src.subscribe(this);
                    return;
                }
                return;
            }
        }
    }

    @Override // MaybeObserver2
    public void onSubscribe(Disposable3 d) {
    }

    @Override // MaybeObserver2
    public void onSuccess(T value) {
        // The result is stored before the swap to TERMINATED, so a subscriber that sees TERMINATED
        // reads it.
        this.value = value;
        for (SubjectObserver<T> observer : this.observers.getAndSet(TERMINATED)) {
            if (!observer.isDisposed()) {
                observer.downstream.onSuccess(value);
            }
        }
    }

    @Override // MaybeObserver2
    public void onError(Throwable e) {
        this.error = e;
        for (SubjectObserver<T> observer : this.observers.getAndSet(TERMINATED)) {
            if (!observer.isDisposed()) {
                observer.downstream.onError(e);
            }
        }
    }

    @Override // MaybeObserver2
    public void onComplete() {
        for (SubjectObserver<T> observer : this.observers.getAndSet(TERMINATED)) {
            if (!observer.isDisposed()) {
                observer.downstream.onComplete();
            }
        }
    }

    /**
     * Removes the observer by identity with a compareAndSet retry. It returns at once if the array
     * is empty or terminated, or the observer is absent.
     */
    void remove(SubjectObserver<T> observer) {
        SubjectObserver<T>[] b;
        while (true) {
            SubjectObserver<T>[] a = this.observers.get();
            int n = a.length;
            if (n != 0) {
                int j = -1;
                int i = 0;
                while (true) {
                    if (i >= n) {
                        break;
                    }
                    if (a[i] == observer) {
                        j = i;
                        break;
                    }
                    i++;
                }
                if (j < 0) {
                    return;
                }
                // Drops to the shared EMPTY rather than a fresh empty array, keeping the identity
                // checks valid.
                if (n == 1) {
                    b = EMPTY;
                } else {
                    SubjectObserver<T>[] b2 = new SubjectObserver[n - 1];
                    System.arraycopy(a, 0, b2, 0, j);
                    // Example: removing index 1 from four entries copies a[0], then a[2..3] into
                    // slots 1 and 2.
                    System.arraycopy(a, j + 1, b2, j, (n - j) - 1);
                    b = b2;
                }
                if (this.observers.compareAndSet(a, b)) {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Per-subscriber handle. It holds its parent subject until disposed, and a null parent means
     * disposed.
     */
    static final class SubjectObserver<T> extends AtomicReference<SingleSubject<T>> implements Disposable3 {
        final MaybeObserver2<? super T> downstream;

        SubjectObserver(MaybeObserver2<? super T> downstream, SingleSubject<T> parent) {
            super(parent);
            this.downstream = downstream;
        }

        @Override // Disposable3
        public void dispose() {
            // getAndSet makes dispose idempotent: only the first call removes the handle from the
            // parent.
            SingleSubject<T> p = (SingleSubject) getAndSet(null);
            if (p != null) {
                p.remove(this);
            }
        }

        @Override // Disposable3
        public boolean isDisposed() {
            return get() == null;
        }
    }
}
