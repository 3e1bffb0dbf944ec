/*
 * Supplies the shared MutableSharedFlow of AcceptancePenaltyState built by DashboardModule; get
 * and the static provide method both call the module on each request, and create always returns
 * the single Holder instance.
 */
package app.core;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class AcceptancePenaltyStateRelayFactory implements Factory<MutableSharedFlow<AcceptancePenaltyState>> {

    public static AcceptancePenaltyStateRelayFactory create() {
        return Holder.INSTANCE;
    }

    public static MutableSharedFlow<AcceptancePenaltyState> provideAcceptancePenaltyStateRelay() {
        // checkNotNullFromProvides rejects a null from the module so no consumer receives it.
        return Preconditions.checkNotNullFromProvides(DashboardModule.provideAcceptancePenaltyStateRelay());
    }

    @Override
    public MutableSharedFlow<AcceptancePenaltyState> get() {
        return provideAcceptancePenaltyStateRelay();
    }

    public static final class Holder {
        public static final AcceptancePenaltyStateRelayFactory INSTANCE = new AcceptancePenaltyStateRelayFactory();

        private Holder() {}
    }
}
