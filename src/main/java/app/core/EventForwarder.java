/*
 * Turns a callback value into a dialog action on the FinancialPresenter's presenter handler, and
 * kind picks which one. Kind 0 wraps a Boolean as a button-enabling action, kind 1 wraps a
 * Transaction as a positive-button click, and any other kind wraps a Transaction as an item click.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventForwarder implements Function1 {

    public final int kind;
    public final FinancialPresenter owner;

    public EventForwarder(FinancialPresenter dialogActionOwner, int kind) {
        // The value given to invoke must match kind, a Boolean for 0 and a Transaction otherwise,
        // or the cast throws ClassCastException.
        this.kind = kind;
        this.owner = dialogActionOwner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Unboxing a null Boolean throws NullPointerException before any action is sent.
                boolean booleanValue = ((Boolean) value).booleanValue();
                FinancialPresenter dialogActionOwner = this.owner;
                Intrinsics.checkNotNullParameter(dialogActionOwner, "this$0");
                dialogActionOwner.presenterHandler.handleEvent(new DialogAction.OnSetInstantCashOutSettingDialogButtonEnabling(booleanValue));
                return Unit.INSTANCE;
            case 1:
                Transaction transaction = (Transaction) value;
                FinancialPresenter positiveOwner = this.owner;
                Intrinsics.checkNotNullParameter(positiveOwner, "this$0");
                // A null transaction is rejected before the action is built, so the handler never
                // sees one.
                Intrinsics.checkNotNullParameter(transaction, "transaction");
                positiveOwner.presenterHandler.handleEvent(new DialogAction.OnClickPositiveButtonTransactionDialog(transaction));
                return Unit.INSTANCE;
            default:
                Transaction itemTransaction = (Transaction) value;
                FinancialPresenter itemOwner = this.owner;
                Intrinsics.checkNotNullParameter(itemOwner, "this$0");
                Intrinsics.checkNotNullParameter(itemTransaction, "transaction");
                itemOwner.presenterHandler.handleEvent(new DialogAction.OnTransactionItemClick(itemTransaction));
                return Unit.INSTANCE;
        }
    }
}
