package app.core;

import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;

import dagger.internal.Factory;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** A new stream of the ticket form's back actions to the subcategory detail (no replay). */
public final class SubmitActionsFactory implements Factory<MutableSharedFlow<SupportSubmitTicketActions>> {
    public static SubmitActionsFactory create() {
        return new SubmitActionsFactory();
    }

    @Override
    public MutableSharedFlow<SupportSubmitTicketActions> get() {
        return SupportSubcategoryDetailModule.supportSubmitTicketActions();
    }
}
