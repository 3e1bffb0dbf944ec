/*
 * Lets code outside Android components drive a lifecycle by hand: setLifecycleEvent rejects a null
 * event and forwards it to a LifecycleRegistry owned by this object, which getLifecycle exposes to
 * observers.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class LifecycleOwnerImpl implements LifecycleOwner {
    public static final int $stable = 8;

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final void setLifecycleEvent(Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        getLifecycle().handleLifecycleEvent(event);
    }
}
