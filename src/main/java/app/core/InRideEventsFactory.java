/*
 * Dagger factory for the shared in-ride events flow. get() delegates to provideInRideEventsFlow,
 * which calls DashboardModule and throws if the module returns null.
 */
package app.core;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class InRideEventsFactory implements Factory<MutableSharedFlow<SealedCallState>> {
    @Override
    public MutableSharedFlow<SealedCallState> get() {
        return provideInRideEventsFlow();
    }

    /**
     * Always returns the single instance held by SingletonHolder; the factory keeps no state of
     * its own.
     */
    public static InRideEventsFactory create() {
        return InRideEventsFactory.SingletonHolder.INSTANCE;
    }

    public static MutableSharedFlow<SealedCallState> provideInRideEventsFlow() {
        return Preconditions.checkNotNullFromProvides(DashboardModule.provideInRideEventsFlow());
    }

    public static final class SingletonHolder {
        public static final InRideEventsFactory INSTANCE = new InRideEventsFactory();

        private SingletonHolder() {}
    }
}
