/*
 * Holds a supplier that may not be ready yet, with EMPTY_INSTANCE_PROVIDER as the not-ready marker
 * kept in the volatile delegate field. whenAvailable passes the delegate straight to a handler
 * once it differs from that marker, and otherwise stores the handler in pendingCallbacks under
 * this object's lock. get forwards to whatever delegate currently holds.
 */
package app.core;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import app.core.Availability.AvailabilityHandler;

public final class DeferredProvider<T> implements Supplier3<T>, Availability<T> {
    public static final AvailabilityHandlerLambda NOOP_HANDLER = new AvailabilityHandlerLambda(23);
    public static final SupplierLambda EMPTY_INSTANCE_PROVIDER = new SupplierLambda(4);
    @GuardedBy("this")
    public AvailabilityHandler<T> pendingCallbacks;
    public volatile Supplier3<T> delegate;

    public DeferredProvider(AvailabilityHandlerLambda availabilityHandler, Supplier3 supplier3) {
        this.pendingCallbacks = availabilityHandler;
        this.delegate = supplier3;
    }

    @Override // app.core.Availability
    public void whenAvailable(@NonNull AvailabilityHandler<T> availabilityHandler) {
        // Unlocked read of the volatile field gives a lock-free fast path once the delegate is no
        // longer the marker.
        Supplier3<T> uninitializedSupplier = this.delegate;
        Object obj = EMPTY_INSTANCE_PROVIDER;
        if (uninitializedSupplier != obj) {
            availabilityHandler.handle(uninitializedSupplier);
            return;
        }
        Supplier3<T> supplier3 = null;
        synchronized (this) {
            // Re-read under the lock, because the delegate may have changed after the unlocked
            // check.
            Supplier3<T> uninitializedSupplier2 = this.delegate;
            if (uninitializedSupplier2 == obj) {
                this.pendingCallbacks = new io.sentry.android.core.cache.a(18, this.pendingCallbacks, availabilityHandler);
            } else {
                supplier3 = uninitializedSupplier2;
            }
        }
        // The handler runs outside the synchronized block, so it never executes while holding this
        // object's lock.
        if (supplier3 != null) {
            availabilityHandler.handle(supplier3);
        }
    }

    @Override // app.core.Supplier3
    public T get() {
        return this.delegate.get();
    }
}
