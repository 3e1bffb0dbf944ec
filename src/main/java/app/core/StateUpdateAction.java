/*
 * A single Function0 class serves many UI callbacks, and caseIndex picks which write to apply to
 * the given MutableState when it is invoked. Most cases store a fixed true or false, and pairs of
 * cases with the same label open and close the same flag. The rest go through accessor functions
 * of the screen files that own the state. Every case returns Unit.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    /**
     * Fixed at construction; 0 to 27 each have their own branch, and any other value takes the
     * default branch.
     */
    public final int caseIndex;
    public final MutableState state;

    /**
     * The state comes first and the index second, the reverse of the field order.
     */
    public StateUpdateAction(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invocation writes again with no check of the current value, so calling it twice has
        // the same effect as calling it once, except for case 10.
        switch (this.caseIndex) {
            case 0: // nextPage
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1: // showLicenseType
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2: // showLicenseDateDialog
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3: // showLicenseType
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4: // showChangeDestinationInfoToast
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5: // showChangeDestinationInfoToast
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6: // desiredName
                // Clears the name by passing an empty string through the dialog file's accessor
                // instead of calling setValue directly.
                FavoritePlaceNameDialogKt._access$GetFavoritePlaceNameDialog$lambda$2(this.state, "");
                return Unit.INSTANCE;
            case 7: // showPrimaryButtonInfoToast
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8: // showPrimaryButtonInfoToast
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9: // showOfferAcceptingTooltip
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10: // isExpanded, toggled
                // Reads the current flag and writes its negation, so each call flips it: false
                // becomes true, and the next call makes it false again.
                IncentiveHistoryKt._access$IncentiveHistory$lambda$2(this.state, !IncentiveHistoryKt._access$IncentiveHistory$lambda$1(this.state));
                return Unit.INSTANCE;
            case 11: // showLocaleDialog
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12: // showLocaleDialog
                // Writes false through the locale view's accessor, while case 11 sets the same
                // label to true directly.
                LocaleViewKt._access$View$lambda$3(this.state, false);
                return Unit.INSTANCE;
            case 13: // showErrorToast
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14: // showOnLongClickToolTip
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15: // showGenderDialog
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16: // showEmploymentDialog
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17: // showMilitaryStatusDialog
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18: // showMaritalStatusDialog
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19: // showEmploymentDialog
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20: // showGenderDialog
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21: // showMilitaryStatusDialog
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22: // showBirthdayDialog
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23: // showMaritalStatusDialog
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24: // showToastState
                // Goes through the toast view's accessor, passing false.
                ToastViewKt._access$View$lambda$3(this.state, false);
                return Unit.INSTANCE;
            case 25: // showLogoutDialog
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26: // showLocaleDialog
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27: // showLocaleDialog
                // Writes false through the settings screen accessor, the reverse of case 26.
                SettingScreenKt._access$SettingScreen$lambda$7(this.state, false);
                return Unit.INSTANCE;
            default: // showLogoutDialog
                // Also reached by any index outside 0 to 27, including negative ones, which then
                // write false through this accessor.
                SettingScreenKt._access$SettingScreen$lambda$2(this.state, false);
                return Unit.INSTANCE;
        }
    }
}
