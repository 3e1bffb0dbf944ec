/*
 * Replays one of three composable calls using arguments captured at construction. The OtpUiState
 * constructor sets kind 0 for LoginByPasskeyScreen, the RowScope constructor sets kind 1 for
 * MenuHeaderButton.MenuHeaderItemButton, and the Modifier-plus-PerformanceReportUiState
 * constructor sets kind 2 for PerformanceReportScreens.PerformanceReportScreen. The value fields
 * are typed Object and reused across kinds, so each constructor decides what every field holds and
 * invoke casts them back by kind. invoke checks the required arguments of the chosen kind, then
 * passes them on with the Composer and both change masks.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenLambda implements Function2 {
    /**
     * Holds the OtpUiState for kind 0, the RowScope for kind 1 and the Modifier for kind 2.
     */
    public final Object scope;
    public final Object modifierOrHandler;
    public final Object modifierOrHandler2;
    public final Object painterOrHandler;
    public final Object textOrHandler;
    public final Function0 onClick;
    /**
     * Holds the second optional action for kind 0, the MutableInteractionSource for kind 1 and the
     * PerformanceReportUiState for kind 2.
     */
    public final Object sourceOrInteraction;
    public final int changedFlags1;
    /**
     * Unlike changedFlags1, this mask is passed on exactly as stored, without going through
     * updateChangedFlags.
     */
    public final int changedFlags2;
    // Selects which screen invoke() recomposes; fixed by the constructor used
    public final int kind;

    public ScreenLambda(OtpUiState otpUiState, Function0 onPasskeyClick, Function0 onOtpClick, Function0 onEditNumberClick, Function0 onToastShown, Function0 optionalAction, Function0 secondOptionalAction, int changedFlags1, int changedFlags2) {
        this.kind = 0;
        this.scope = otpUiState;
        this.onClick = onPasskeyClick;
        this.modifierOrHandler = onOtpClick;
        this.modifierOrHandler2 = onEditNumberClick;
        this.painterOrHandler = onToastShown;
        // Neither optional action is null-checked in invoke, so a null one reaches
        // LoginByPasskeyScreen as is.
        this.textOrHandler = optionalAction;
        this.sourceOrInteraction = secondOptionalAction;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    public ScreenLambda(RowScope rowScope, Modifier modifier, Modifier secondModifier, Painter icon, String text, Function0 onClick, MutableInteractionSource interactionSource, int changedFlags1, int changedFlags2) {
        this.kind = 1;
        this.scope = rowScope;
        this.modifierOrHandler = modifier;
        this.modifierOrHandler2 = secondModifier;
        this.painterOrHandler = icon;
        this.textOrHandler = text;
        this.onClick = onClick;
        this.sourceOrInteraction = interactionSource;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    public ScreenLambda(Modifier modifier, PerformanceReportUiState performanceReportUiState, Function0 onBackButtonClick, Function0 onDetailButtonClick, Function0 onRatingButtonClick, Function0 onRetry, Function0 onSeenRatingTooltip, int changedFlags1, int changedFlags2) {
        this.kind = 2;
        this.scope = modifier;
        // Kind 2 keeps its state in sourceOrInteraction, because scope already holds the Modifier,
        // and invoke reads both back from the same slots.
        this.sourceOrInteraction = performanceReportUiState;
        this.onClick = onBackButtonClick;
        this.modifierOrHandler = onDetailButtonClick;
        this.modifierOrHandler2 = onRatingButtonClick;
        this.painterOrHandler = onRetry;
        this.textOrHandler = onSeenRatingTooltip;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Kind 2 takes the default branch, and the constructors only ever set 0, 1 or 2.
        switch (this.kind) {
            case 0:
                OtpUiState otpUiState = (OtpUiState) this.scope;
                Intrinsics.checkNotNullParameter(otpUiState, "$uiState");
                Function0 onPasskeyClick = this.onClick;
                Intrinsics.checkNotNullParameter(onPasskeyClick, "$onPasskeyClick");
                Function0 onOtpClick = (Function0) this.modifierOrHandler;
                Intrinsics.checkNotNullParameter(onOtpClick, "$onOtpClick");
                Function0 onEditNumberClick = (Function0) this.modifierOrHandler2;
                Intrinsics.checkNotNullParameter(onEditNumberClick, "$onEditNumberClick");
                Function0 onToastShown = (Function0) this.painterOrHandler;
                Intrinsics.checkNotNullParameter(onToastShown, "$onToastShown");
                // The first mask gets bit 0 set and then goes through updateChangedFlags, so a
                // stored 2 becomes 3; the second mask goes in unchanged.
                LoginByPasskeyScreenKt.LoginByPasskeyScreen(otpUiState, onPasskeyClick, onOtpClick, onEditNumberClick, onToastShown, (Function0) this.textOrHandler, (Function0) this.sourceOrInteraction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1), this.changedFlags2);
                break;
            case 1:
                RowScope rowScope = (RowScope) this.scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this_MenuHeaderItemButton");
                Painter icon = (Painter) this.painterOrHandler;
                Intrinsics.checkNotNullParameter(icon, "$icon");
                String text = (String) this.textOrHandler;
                Intrinsics.checkNotNullParameter(text, "$text");
                Function0 onClick = this.onClick;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                // Both modifiers and the interaction source are cast without a null check, so null
                // values pass straight through to MenuHeaderItemButton.
                MenuHeaderButton.MenuHeaderItemButton(rowScope, (Modifier) this.modifierOrHandler, (Modifier) this.modifierOrHandler2, icon, text, onClick, (MutableInteractionSource) this.sourceOrInteraction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1), this.changedFlags2);
                break;
            default:
                // The Modifier is cast but not checked; only the state and the five callbacks are
                // checked.
                Modifier modifier = (Modifier) this.scope;
                PerformanceReportUiState performanceReportUiState = (PerformanceReportUiState) this.sourceOrInteraction;
                Intrinsics.checkNotNullParameter(performanceReportUiState, "$uiState");
                Function0 onBackButtonClick = this.onClick;
                Intrinsics.checkNotNullParameter(onBackButtonClick, "$onBackButtonClick");
                Function0 onDetailButtonClick = (Function0) this.modifierOrHandler;
                Intrinsics.checkNotNullParameter(onDetailButtonClick, "$onDetailButtonClick");
                Function0 onRatingButtonClick = (Function0) this.modifierOrHandler2;
                Intrinsics.checkNotNullParameter(onRatingButtonClick, "$onRatingButtonClick");
                Function0 onRetry = (Function0) this.painterOrHandler;
                Intrinsics.checkNotNullParameter(onRetry, "$onRetry");
                Function0 onSeenRatingTooltip = (Function0) this.textOrHandler;
                Intrinsics.checkNotNullParameter(onSeenRatingTooltip, "$onSeenRatingTooltip");
                PerformanceReportScreens.PerformanceReportScreen(modifier, performanceReportUiState, onBackButtonClick, onDetailButtonClick, onRatingButtonClick, onRetry, onSeenRatingTooltip, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1), this.changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
