/*
 * Replays one of two cash-out composable calls using arguments captured at construction. The
 * constructor that takes a Modifier first sets kind 0, and invoke then calls
 * CashOutComponents.CashOutComponent. The constructor that takes a boolean and a UiText first sets
 * kind 1, and invoke then calls InstantCashOutComponentKt.InstantCashOutComponent. Both kinds
 * share the same generic fields, so what textOrModifier, onSwitchClick, onSupportClick and
 * onIncentiveClick hold depends on kind. invoke null-checks the object arguments of the chosen
 * kind, then forwards them with the Composer and the stored change mask.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CashOutLambda implements Function2 {
    public final boolean flag1;
    /**
     * Holds a Modifier for kind 0 and the error-message UiText for kind 1, and invoke casts it to
     * match.
     */
    public final Object textOrModifier;
    public final boolean flag2;
    public final Function0 onSwitchClick;
    public final boolean flag3;
    public final boolean flag4;
    public final Function0 onSupportClick;
    /**
     * Holds the incentive Function0 for kind 0 but the action-button UiText for kind 1, which is
     * why it is typed Object.
     */
    public final Object onIncentiveClick;
    public final boolean flag5;
    public final boolean flag6;
    /**
     * Stored as given, and invoke sets its lowest bit before converting it: a stored 4 goes in as
     * 5, while 5 stays 5.
     */
    public final int changedFlags;
    // Selects which component invoke() recomposes; fixed by the constructor used
    public final int kind;

    /**
     * Kind 1 puts the cash-out setting callback in onSwitchClick and the instant action callback
     * in onSupportClick, so the same field means a different callback under each kind.
     */
    public CashOutLambda(boolean flag1, UiText errorMessageText, boolean flag2, Function0 onCashOutSettingClicked, boolean flag3, boolean flag4, Function0 onInstantCashOutActionButtonClicked, boolean flag5, boolean flag6, UiText actionButtonText, int changedFlags) {
        this.kind = 1;
        this.flag1 = flag1;
        this.textOrModifier = errorMessageText;
        this.flag2 = flag2;
        this.onSwitchClick = onCashOutSettingClicked;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.onSupportClick = onInstantCashOutActionButtonClicked;
        this.flag5 = flag5;
        this.flag6 = flag6;
        this.onIncentiveClick = actionButtonText;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0 stores its arguments in the order CashOutComponent takes them, with the Modifier
     * first.
     */
    public CashOutLambda(Modifier modifier, boolean flag1, boolean flag2, Function0 switchOnClick, boolean flag3, boolean flag4, Function0 onSupportButtonClicked, Function0 onIncentiveButtonClicked, boolean flag5, boolean flag6, int changedFlags) {
        this.kind = 0;
        this.textOrModifier = modifier;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.onSwitchClick = switchOnClick;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.onSupportClick = onSupportButtonClicked;
        this.onIncentiveClick = onIncentiveButtonClicked;
        this.flag5 = flag5;
        this.flag6 = flag6;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Any kind other than 0 takes the default branch, and the constructors only ever set 0 or
        // 1.
        switch (this.kind) {
            case 0:
                Function0 switchOnClick = this.onSwitchClick;
                // The Modifier is cast without a null check, so a null modifier reaches
                // CashOutComponent as is.
                Intrinsics.checkNotNullParameter(switchOnClick, "$switchOnClick");
                Function0 onSupportButtonClicked = this.onSupportClick;
                Intrinsics.checkNotNullParameter(onSupportButtonClicked, "$onSupportButtonClicked");
                Function0 onIncentiveButtonClicked = (Function0) this.onIncentiveClick;
                Intrinsics.checkNotNullParameter(onIncentiveButtonClicked, "$onIncentiveButtonClicked");
                CashOutComponents.CashOutComponent((Modifier) this.textOrModifier, this.flag1, this.flag2, switchOnClick, this.flag3, this.flag4, onSupportButtonClicked, onIncentiveButtonClicked, this.flag5, this.flag6, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                UiText errorMessageText = (UiText) this.textOrModifier;
                // The check messages differ from the field names, for example
                // $textCashOutErrorMessageTextView for textOrModifier, so trace a failure by the
                // message text.
                Intrinsics.checkNotNullParameter(errorMessageText, "$textCashOutErrorMessageTextView");
                Function0 onCashOutSettingClicked = this.onSwitchClick;
                Intrinsics.checkNotNullParameter(onCashOutSettingClicked, "$onCashOutSettingClicked");
                Function0 onInstantCashOutActionButtonClicked = this.onSupportClick;
                Intrinsics.checkNotNullParameter(onInstantCashOutActionButtonClicked, "$onInstantCashOutActionButtonClicked");
                UiText actionButtonText = (UiText) this.onIncentiveClick;
                Intrinsics.checkNotNullParameter(actionButtonText, "$textCashOutActionButton");
                // Arguments follow the kind 1 constructor's order, with the composer and the
                // converted mask last.
                InstantCashOutComponentKt.InstantCashOutComponent(this.flag1, errorMessageText, this.flag2, onCashOutSettingClicked, this.flag3, this.flag4, onInstantCashOutActionButtonClicked, this.flag5, this.flag6, actionButtonText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
