/*
 * Wraps one zero-argument callback in a Function0 whose invoke runs it and returns Unit. caseIndex
 * is chosen at construction and only changes which parameter name a null check reports. Cases 2, 4
 * and 11 call the callback directly. Every other value, including negatives and anything above 28,
 * checks it first under a named parameter.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingClickAction implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own cases and any other value falls
     * to default.
     */
    public final int caseIndex;
    public final Function0 onClick;

    /**
     * A null onClick is accepted here. It fails only at invoke, either from the named check or,
     * for cases 2, 4 and 11, from the call itself with a NullPointerException.
     */
    public ForwardingClickAction(Function0 onClick, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
    }

    // Each case forwards to the wrapped callback; most first check it under its parameter name
    @Override
    public final Object invoke() {
        // Example: caseIndex 7 checks the callback as $onReadMessage and then runs it, while
        // caseIndex 40 reaches default and checks it as $onClick.
        switch (this.caseIndex) {
            case 0: {
                // Copying the field into a local does not change behavior; the local's name
                // matches the string that the check reports.
                Function0 onPasskeyClick = this.onClick;
                Intrinsics.checkNotNullParameter(onPasskeyClick, "$onPasskeyClick");
                onPasskeyClick.invoke();
                // Every branch returns Unit.INSTANCE, and whatever the callback itself returned is
                // discarded.
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onOtpClick = this.onClick;
                Intrinsics.checkNotNullParameter(onOtpClick, "$onOtpClick");
                onOtpClick.invoke();
                return Unit.INSTANCE;
            }
            // There is no named check here, so a null callback fails on the call with a
            // NullPointerException.
            case 2:
                this.onClick.invoke();
                return Unit.INSTANCE;
            // Cases 3 and 5 run identical code under the same name, as do 6 and 23, 9 and 18, 24
            // and 25, and 27 and 28.
            case 3: {
                Function0 onToastShown = this.onClick;
                Intrinsics.checkNotNullParameter(onToastShown, "$onToastShown");
                onToastShown.invoke();
                return Unit.INSTANCE;
            }
            // Like case 2, this forwards without a named check.
            case 4:
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 5: {
                Function0 onToastShown = this.onClick;
                Intrinsics.checkNotNullParameter(onToastShown, "$onToastShown");
                onToastShown.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 onBackButtonClick = this.onClick;
                Intrinsics.checkNotNullParameter(onBackButtonClick, "$onBackButtonClick");
                onBackButtonClick.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 onReadMessage = this.onClick;
                Intrinsics.checkNotNullParameter(onReadMessage, "$onReadMessage");
                onReadMessage.invoke();
                return Unit.INSTANCE;
            }
            // From here through case 28 every branch follows the same steps: read the field into a
            // named local, check it for null, invoke it and return Unit.
            case 8: {
                Function0 onMessageImageClick = this.onClick;
                Intrinsics.checkNotNullParameter(onMessageImageClick, "$onMessageImageClick");
                onMessageImageClick.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                Function0 onBackClick = this.onClick;
                Intrinsics.checkNotNullParameter(onBackClick, "$onBackClick");
                onBackClick.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                Function0 moreInfoClick = this.onClick;
                Intrinsics.checkNotNullParameter(moreInfoClick, "$moreInfoClick");
                moreInfoClick.invoke();
                return Unit.INSTANCE;
            }
            // This is the third branch, after 2 and 4, that skips the null check.
            case 11:
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 12: {
                Function0 onClickNextOfferButton = this.onClick;
                Intrinsics.checkNotNullParameter(onClickNextOfferButton, "$onClickNextOfferButton");
                onClickNextOfferButton.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                Function0 onThresholdAcceptancePenaltyClicked = this.onClick;
                Intrinsics.checkNotNullParameter(onThresholdAcceptancePenaltyClicked, "$onThresholdAcceptancePenaltyClicked");
                onThresholdAcceptancePenaltyClicked.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                Function0 onClickPreviousOfferButton = this.onClick;
                Intrinsics.checkNotNullParameter(onClickPreviousOfferButton, "$onClickPreviousOfferButton");
                onClickPreviousOfferButton.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 onChangeStatusCollapseClick = this.onClick;
                Intrinsics.checkNotNullParameter(onChangeStatusCollapseClick, "$onChangeStatusCollapseClick");
                onChangeStatusCollapseClick.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                Function0 dismissToast = this.onClick;
                Intrinsics.checkNotNullParameter(dismissToast, "$dismissToast");
                dismissToast.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                Function0 closeClick = this.onClick;
                Intrinsics.checkNotNullParameter(closeClick, "$closeClick");
                closeClick.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                Function0 onBackClick = this.onClick;
                Intrinsics.checkNotNullParameter(onBackClick, "$onBackClick");
                onBackClick.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                Function0 onLinkClick = this.onClick;
                Intrinsics.checkNotNullParameter(onLinkClick, "$onLinkClick");
                onLinkClick.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                Function0 onOpenDeleteDialogClick = this.onClick;
                Intrinsics.checkNotNullParameter(onOpenDeleteDialogClick, "$onOpenDeleteDialogClick");
                onOpenDeleteDialogClick.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                Function0 onButtonClick = this.onClick;
                Intrinsics.checkNotNullParameter(onButtonClick, "$onButtonClick");
                onButtonClick.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                Function0 resetShowMessage = this.onClick;
                Intrinsics.checkNotNullParameter(resetShowMessage, "$resetShowMessage");
                resetShowMessage.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                Function0 onBackButtonClick = this.onClick;
                Intrinsics.checkNotNullParameter(onBackButtonClick, "$onBackButtonClick");
                onBackButtonClick.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                Function0 onRatingButtonClick = this.onClick;
                Intrinsics.checkNotNullParameter(onRatingButtonClick, "$onRatingButtonClick");
                onRatingButtonClick.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                Function0 onRatingButtonClick = this.onClick;
                Intrinsics.checkNotNullParameter(onRatingButtonClick, "$onRatingButtonClick");
                onRatingButtonClick.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                Function0 onContinueButtonClick = this.onClick;
                Intrinsics.checkNotNullParameter(onContinueButtonClick, "$onContinueButtonClick");
                onContinueButtonClick.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                Function0 onDisMissClickListener = this.onClick;
                Intrinsics.checkNotNullParameter(onDisMissClickListener, "$onDisMissClickListener");
                onDisMissClickListener.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                Function0 onDisMissClickListener = this.onClick;
                Intrinsics.checkNotNullParameter(onDisMissClickListener, "$onDisMissClickListener");
                onDisMissClickListener.invoke();
                return Unit.INSTANCE;
            }
            // Catches every index without its own case, including negatives and values above 28,
            // and reports a null callback as $onClick.
            default: {
                Function0 onClick = this.onClick;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                onClick.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
