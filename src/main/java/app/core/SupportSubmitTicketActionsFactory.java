package app.core;

import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;

import app.core.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state and forwards every get() to SupportModule2, so one shared instance can serve all
 * callers.
 */
public final class SupportSubmitTicketActionsFactory implements Factory<ValueStream<SupportSubmitTicketActions>> {
    public static SupportSubmitTicketActionsFactory create() {
        return Holder.INSTANCE;
    }

    public static ValueStream<SupportSubmitTicketActions> supportSubmitTicketActions() {
        // Throws if the module returns null, so callers never receive a null stream.
        return Preconditions.checkNotNullFromProvides(SupportModule2.supportSubmitTicketActions());
    }

    @Override
    public ValueStream<SupportSubmitTicketActions> get() {
        return supportSubmitTicketActions();
    }

    public static final class Holder {
        public static final app.core.SupportSubmitTicketActionsFactory INSTANCE = new app.core.SupportSubmitTicketActionsFactory();

        private Holder() {
        }
    }
}
