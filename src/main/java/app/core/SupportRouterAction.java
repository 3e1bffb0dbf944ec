/*
 * Runs one support screen action, chosen by variant, when invoked with no arguments. Variants 0, 1
 * and 2 cast the interactor's router to SupportRouter and detach the ride history list, the
 * transaction history list or the submit ticket screen, then return Unit.INSTANCE. Any other
 * variant returns the interactor's presenter scope instead of Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Support screen callback; {@code variant} selects which router action runs, the last one
 * supplies the interactor's presenter scope.
 */
public final class SupportRouterAction implements Function0 {
    public final int variant;
    public final SupportInteractor interactor;

    public SupportRouterAction(SupportInteractor interactor, int variant) {
        this.variant = variant;
        this.interactor = interactor;
    }

    @Override
    public final Object invoke() {
        // Negative values also reach the default branch, so variant -1 yields the presenter scope.
        switch (variant) {
            case 0:
                {
                    BaseInteractor owner = this.interactor;
                    ParameterChecks.checkNotNullParameter(owner, "this$0");
                    ((SupportRouter) owner.getRouter()).detachSupportRideHistoryList();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BaseInteractor owner = this.interactor;
                    ParameterChecks.checkNotNullParameter(owner, "this$0");
                    ((SupportRouter) owner.getRouter()).detachSupportTransactionHistoryList();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BaseInteractor owner = this.interactor;
                    ParameterChecks.checkNotNullParameter(owner, "this$0");
                    ((SupportRouter) owner.getRouter()).detachSupportSubmitTicket();
                    return Unit.INSTANCE;
                }
            default:
                {
                    BaseInteractor owner = this.interactor;
                    ParameterChecks.checkNotNullParameter(owner, "$interactor");
                    return owner.getPresenterScope();
                }
        }
    }
}
