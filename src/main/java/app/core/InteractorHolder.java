/*
 * Concrete ComposeRouter typed for MapLite that adds no behaviour of its own. The constructor
 * passes the component, the MapLite instance and the composable holders straight to the
 * superclass.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class InteractorHolder extends ComposeRouter<InteractorHolder, MapLite> {
    public static final int $stable = 0;

    public InteractorHolder(Component2<? super MapLite, ?> component2,
                            MapLite mapLite,
                            ComposableHolders composableHolders) {
        super(component2, mapLite, composableHolders);
    }
}
