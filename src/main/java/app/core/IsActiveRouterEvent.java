/*
 * Stateless Kotlin predicate, shared through INSTANCE, that returns true only for the ACTIVE
 * router lifecycle event and false for every other event.
 */
package app.core;

import cab.snapp.arch2.core.RouterLifecycleEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsActiveRouterEvent extends Lambda<Boolean> implements Function1<RouterLifecycleEvent, Boolean> {
    public static final IsActiveRouterEvent INSTANCE = new IsActiveRouterEvent();

    public IsActiveRouterEvent() {
        // Arity 1 for the Kotlin Lambda base class.
        super(1);
    }

    @Override
    public final Boolean invoke(RouterLifecycleEvent routerLifecycleEvent) {
        Intrinsics.checkNotNullParameter(routerLifecycleEvent, "routerLifecycleEvent");
        return routerLifecycleEvent == RouterLifecycleEvent.ACTIVE;
    }
}
