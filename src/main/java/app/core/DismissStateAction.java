/*
 * Zero-argument callback that passes its captured MutableState together with false to one of two
 * screen accessors, then returns Unit. Kind 0 calls the SupportRideDetailsScreen accessor; every
 * other kind calls the SettingsScreenKt accessor. The delegate is checked for null before either
 * call.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissStateAction implements Function0 {
    public final int kind;

    public final MutableState delegate;

    public DismissStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState preFlightBottomSheetState = this.delegate;
                Intrinsics.checkNotNullParameter(preFlightBottomSheetState, "$rideCodeToast$delegate");
                SupportRideDetailsScreen._access$View$lambda$3(preFlightBottomSheetState, false);
                return Unit.INSTANCE;
            default:
                MutableState preFlightBottomSheetState2 = this.delegate;
                Intrinsics.checkNotNullParameter(preFlightBottomSheetState2, "$showLogoutDialog$delegate");
                SettingsScreenKt._access$SettingScreen$lambda$2(preFlightBottomSheetState2, false);
                return Unit.INSTANCE;
        }
    }
}
