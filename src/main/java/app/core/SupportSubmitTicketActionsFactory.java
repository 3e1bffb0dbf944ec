/*
 * Dagger factory for the MutableSharedFlow of ticket submission actions: get() asks SupportModule2
 * for a value on every call with no caching here, and checkNotNullFromProvides throws if the
 * module returns null.
 */
package app.core;

import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SupportSubmitTicketActionsFactory implements Factory<MutableSharedFlow<SupportSubmitTicketActions>> {
    public static SupportSubmitTicketActionsFactory create() {
        return Holder.INSTANCE;
    }

    public static MutableSharedFlow<SupportSubmitTicketActions> supportSubmitTicketActions() {
        return Preconditions.checkNotNullFromProvides(SupportModule2.supportSubmitTicketActions());
    }

    @Override
    public MutableSharedFlow<SupportSubmitTicketActions> get() {
        return supportSubmitTicketActions();
    }

    /**
     * The JVM initializes Holder on its first access, so create() lazily builds one shared
     * instance without explicit locking.
     */
    public static final class Holder {
        public static final app.core.SupportSubmitTicketActionsFactory INSTANCE = new app.core.SupportSubmitTicketActionsFactory();

        private Holder() {
        }
    }
}
