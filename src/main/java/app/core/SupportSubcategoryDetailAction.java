/*
 * A Function0 that the view uses as a click callback. Each instance holds a fixed variant. When
 * invoked, it sends the matching SupportTicketStateData singleton to the view's presenter and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click on the subcategory detail's view, sent to its interactor: {@code variant} 0 call
 * support, 1 thumbs up, 2 back, 3 thumbs down, 4 ticketing, 5 dismiss the error.
 */
public final class SupportSubcategoryDetailAction implements Function0<Unit> {
    private final SupportSubcategoryDetailView2 view;
    private final int variant;

    public SupportSubcategoryDetailAction(SupportSubcategoryDetailView2 view, int variant) {
        this.view = view;
        this.variant = variant;
    }

    @Override
    public Unit invoke() {
        SupportTicketStateData event;
        switch (variant) {
            case 0:
                event = SupportTicketStateData.CallSupportClicked.INSTANCE;
                break;
            case 1:
                event = SupportTicketStateData.ThumbsUpClicked.INSTANCE;
                break;
            case 2:
                event = SupportTicketStateData.BackClicked.INSTANCE;
                break;
            case 3:
                event = SupportTicketStateData.ThumbsDownClicked.INSTANCE;
                break;
            case 4:
                event = SupportTicketStateData.TicketingClicked.INSTANCE;
                break;
            // Any variant outside 0 to 4, negative ones included, falls through to DismissToast.
            default:
                event = SupportTicketStateData.DismissToast.INSTANCE;
                break;
        }
        // The presenter is read when the click happens, not at construction, so it must be set on
        // the view before the first click.
        view.presenter.handleEvent(event);
        return Unit.INSTANCE;
    }
}
