package app.core;

import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions;

/**
 * Singleton factory that yields the support ticket chat action stream from SupportModule2.
 */
public final class SupportTicketingChatActionsFactory implements ProvidesFactory<EventStream<SupportTicketingChatActions>> {

    /**
     * The holder class defers creating the instance until create() is first called.
     */
    public static final class InstanceHolder {
        public static final SupportTicketingChatActionsFactory INSTANCE = new SupportTicketingChatActionsFactory();

        private InstanceHolder() {}
    }

    public static SupportTicketingChatActionsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventStream<SupportTicketingChatActions> supportTicketingChatActions() {
        // Fails if the module returns null, instead of handing null to the injection graph.
        return Preconditions2.checkNotNullFromProvides(SupportModule2.supportTicketingChatActions());
    }

    @Override
    public EventStream<SupportTicketingChatActions> get() {
        return supportTicketingChatActions();
    }
}
