/*
 * Routes toggle events from a flow to a bank-accounts presenter. A debit-card selection passes its
 * flag on, a back press calls onBackPressed and drops the boolean it returns, and a debit-card-set
 * event notifies the presenter.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class DebitCardCollector<T> implements FlowCollector {
    public final BankAccountsPresenter presenter;

    public DebitCardCollector(BankAccountsPresenter bankAccountsPresenter) {
        this.presenter = bankAccountsPresenter;
    }

    @Override
    public Object emit(Object it, Continuation continuation) {
        return emit((ToggleEvents) it, continuation);
    }

    public final Object emit(ToggleEvents it, Continuation<? super Unit> continuation) {
        if (it instanceof ToggleEvents.DebitCardSelection) {
            BankAccountsPresenter._access$debitCardSelected(this.presenter, ((ToggleEvents.DebitCardSelection) it).isDebitCardSelected());
        } else if (it instanceof ToggleEvents.BackPressed) {
            BoxingKt.boxBoolean(this.presenter.onBackPressed());
        } else {
            // Any other event throws NoWhenBranchMatchedException, and so does null, because
            // instanceof fails on null. Otherwise emit returns Unit without suspending.
            if (!(it instanceof ToggleEvents.DebitCardSet)) {
                throw new NoWhenBranchMatchedException();
            }
            BankAccountsPresenter._access$debitCardSet(this.presenter);
        }
        return Unit.INSTANCE;
    }
}
