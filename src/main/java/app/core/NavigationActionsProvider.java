/*
 * Dagger factory for the shared flow of navigation-app selection events. create returns one lazily
 * built instance, and get asks InRideDiModule for the flow on every call.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class NavigationActionsProvider implements Factory<MutableSharedFlow<NavigationAppSelectedEvent>> {

    public static final class SingletonHolder {
        public static final NavigationActionsProvider INSTANCE = new NavigationActionsProvider();

        private SingletonHolder() {
        }
    }

    public static NavigationActionsProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static MutableSharedFlow<NavigationAppSelectedEvent> inRideNavigationAppSelectBroadcastActions() {
        // checkNotNullFromProvides throws if the module returns null, so get never hands out null.
        return Preconditions.checkNotNullFromProvides(InRideDiModule.inRideNavigationAppSelectBroadcastActions());
    }

    @Override // javax.inject.Provider
    public MutableSharedFlow<NavigationAppSelectedEvent> get() {
        return inRideNavigationAppSelectBroadcastActions();
    }
}
