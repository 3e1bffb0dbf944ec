/*
 * Captures every argument of a ChangeDestinationDialog call and re-issues that call when invoked
 * with a Composer, the shape Compose uses to restart a composable from its recompose scope. Each
 * invoke checks the captured callbacks and dialog info for null, then calls
 * ChangeDestinationDialogKt.ChangeDestinationDialog with the same values plus the stored changed
 * masks. The object keeps no other state, so every invoke makes an identical call.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeDestinationDialogContent implements Function2 {
    public final PassengerChangeDestinationInfo changeDestinationInfo;
    /**
     * The first changed bitmask of the captured call; invoke forces its lowest bit on before
     * passing it along.
     */
    public final int changedFlags;
    /**
     * The second bitmask is handed to the dialog exactly as stored, unlike changedFlags.
     */
    public final int changedFlags2;
    public final boolean darkTheme;
    public final boolean dismissOnClickOutside;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final Function0 onNegativeChangeDestinationModal;
    public final Function0 onPositiveChangeDestinationModal;
    public final boolean showBackground;
    public final boolean showTitle;

    public ChangeDestinationDialogContent(Modifier modifier, boolean enabled, PassengerChangeDestinationInfo changeDestinationInfo, boolean showBackground, boolean dismissOnClickOutside, boolean showTitle, boolean darkTheme, Function0 onPositiveChangeDestinationModal, Function0 onNegativeChangeDestinationModal, Function0 onDismiss, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.changeDestinationInfo = changeDestinationInfo;
        this.showBackground = showBackground;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.showTitle = showTitle;
        this.darkTheme = darkTheme;
        this.onPositiveChangeDestinationModal = onPositiveChangeDestinationModal;
        this.onNegativeChangeDestinationModal = onNegativeChangeDestinationModal;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        PassengerChangeDestinationInfo changeDestinationInfo = this.changeDestinationInfo;
        // Only the non-null reference captures are checked, the info and the three callbacks,
        // while the modifier is passed without a check.
        Intrinsics.checkNotNullParameter(changeDestinationInfo, "$changeDestinationInfo");
        boolean showBackground = this.showBackground;
        boolean dismissOnClickOutside = this.dismissOnClickOutside;
        boolean showTitle = this.showTitle;
        boolean darkTheme = this.darkTheme;
        Function0 onPositive = this.onPositiveChangeDestinationModal;
        Intrinsics.checkNotNullParameter(onPositive, "$onPositiveChangeDestinationModal");
        Function0 onNegative = this.onNegativeChangeDestinationModal;
        Intrinsics.checkNotNullParameter(onNegative, "$onNegativeChangeDestinationModal");
        Function0 onDismiss = this.onDismiss;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        // changedFlags | 1 sets bit 0, so a stored 6 becomes 7, and that value goes through
        // updateChangedFlags before the dialog sees it.
        ChangeDestinationDialogKt.ChangeDestinationDialog(modifier, enabled, changeDestinationInfo, showBackground, dismissOnClickOutside, showTitle, darkTheme, onPositive, onNegative, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        // Unit is returned because Function2 requires an object result even though the call
        // produces nothing.
        return Unit.INSTANCE;
    }
}
