/*
 * Dagger factory for the chat-actions MutableSharedFlow. create returns the single factory held in
 * InstanceHolder, and get delegates to SupportModule2.supportTicketingChatActions on every call,
 * turning a null result into an exception via checkNotNullFromProvides.
 */
package app.core;

import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SupportTicketingChatActionsFactory implements Factory<MutableSharedFlow<SupportTicketingChatActions>> {

    /**
     * The holder class is initialized on first use of create, so the factory is built lazily and
     * once.
     */
    public static final class InstanceHolder {
        public static final SupportTicketingChatActionsFactory INSTANCE = new SupportTicketingChatActionsFactory();

        private InstanceHolder() {}
    }

    public static SupportTicketingChatActionsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MutableSharedFlow<SupportTicketingChatActions> supportTicketingChatActions() {
        return Preconditions.checkNotNullFromProvides(SupportModule2.supportTicketingChatActions());
    }

    @Override
    public MutableSharedFlow<SupportTicketingChatActions> get() {
        return supportTicketingChatActions();
    }
}
