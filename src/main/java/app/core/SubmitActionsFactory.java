package app.core;

import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/** A new stream of the ticket form's back actions to the subcategory detail (no replay). */
public final class SubmitActionsFactory implements Factory<MutableSharedFlow<SupportSubmitTicketActions>> {
    public static SubmitActionsFactory create() {
        return new SubmitActionsFactory();
    }

    @Override
    public MutableSharedFlow<SupportSubmitTicketActions> get() {
        return SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }
}
