package app.core;

import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions;

import dagger.internal.Factory;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** A new stream of the ticket chat's actions to the subcategory detail (no replay). */
public final class ChatActionsFactory implements Factory<MutableSharedFlow<SupportTicketingChatActions>> {
    public static ChatActionsFactory create() {
        return new ChatActionsFactory();
    }

    @Override
    public MutableSharedFlow<SupportTicketingChatActions> get() {
        return SupportSubcategoryDetailModule.rideDetailsActions();
    }
}
