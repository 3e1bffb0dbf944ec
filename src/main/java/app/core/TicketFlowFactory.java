package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem;

import dagger.internal.Factory;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** The ticket the subcategory detail's chat shows; replays the last one to late collectors. */
public final class TicketFlowFactory implements Factory<MutableSharedFlow<SupportTicketItem>> {
    public static TicketFlowFactory create() {
        return new TicketFlowFactory();
    }

    @Override
    public MutableSharedFlow<SupportTicketItem> get() {
        return SupportSubcategoryDetailModule.selectedTicketFlow();
    }
}
