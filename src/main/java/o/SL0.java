/*
 * Emits no items: each subscriber gets onSubscribe first, then exactly one onError carrying the
 * Throwable produced by errorSupplier.
 */
package o;

import java.util.concurrent.Callable;

public final class SL0<T>
        extends SK0<T> {

    public final Callable<? extends Throwable> errorSupplier;

    public SL0(final Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public final void subscribeActual(gN0<? super T> s) {
        s.onSubscribe(KS.disposed());

        Throwable ex;
        try {
            ex = B61.requireNonNull(
                errorSupplier.call(),
                "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources."
            );
        } catch (Throwable t) {
            // If the supplier throws, or returns null and requireNonNull throws, the caught
            // exception becomes the error sent downstream.
            ex = t;
            Q10.throwIfFatal(ex);
        }

        s.onError(ex);
    }
}
