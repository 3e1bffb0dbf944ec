/*
 * Packages every argument of CashOutComponents.ChildContainerAndBottomNavigation, including its
 * BoxScope receiver, so the call can be replayed as a two-argument function taking a Composer and
 * a changed integer. All fields are final and set once by the constructor. invoke rejects null for
 * the receiver and the four function-typed arguments. It then forwards everything in the same
 * order, recomputing the changed and default masks on each call.
 */
package app.core;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.core.oj0;

public final class ChildContainerAndBottomNavComposable implements Function2 {
    public final int $$changed;
    public final int $$default;
    /**
     * Receiver that the target composable extends; it is passed as the first argument.
     */
    public final BoxScope $this_ChildContainerAndBottomNavigation;
    public final boolean isDarkTheme;
    public final boolean isExpandedSubBottomNav;
    public final oj0 onMapComposeContainer;
    public final Function0 onIncentiveButtonClicked;
    public final Function0 onSupportButtonClicked;
    public final Modifier modifier;
    public final boolean showIncentive;
    public final boolean showMap;
    public final boolean showSupport;
    public final boolean showToolTip;
    public final Function0 switchOnClick;

    public ChildContainerAndBottomNavComposable(BoxScope boxScope, Modifier modifier, oj0 onMapComposeContainer, boolean showSupport, boolean showMap, Function0 switchOnClick, boolean showIncentive, boolean isDarkTheme, Function0 onSupportButtonClicked, Function0 onIncentiveButtonClicked, boolean isExpandedSubBottomNav, boolean showToolTip, int changed, int defaults) {
        this.$this_ChildContainerAndBottomNavigation = boxScope;
        this.modifier = modifier;
        this.onMapComposeContainer = onMapComposeContainer;
        this.showSupport = showSupport;
        this.showMap = showMap;
        this.switchOnClick = switchOnClick;
        this.showIncentive = showIncentive;
        this.isDarkTheme = isDarkTheme;
        this.onSupportButtonClicked = onSupportButtonClicked;
        this.onIncentiveButtonClicked = onIncentiveButtonClicked;
        this.isExpandedSubBottomNav = isExpandedSubBottomNav;
        this.showToolTip = showToolTip;
        // These are stored raw; invoke derives the adjusted masks from them each time instead of
        // storing adjusted values.
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each check names the captured parameter with a leading $, so a failure reports which
        // argument was null; the Modifier and boolean fields are not checked.
        Intrinsics.checkNotNullParameter(this.$this_ChildContainerAndBottomNavigation, "$this_ChildContainerAndBottomNavigation");
        Intrinsics.checkNotNullParameter(this.onMapComposeContainer, "$onMapComposeContainer");
        Intrinsics.checkNotNullParameter(this.switchOnClick, "$switchOnClick");
        Intrinsics.checkNotNullParameter(this.onSupportButtonClicked, "$onSupportButtonClicked");
        Intrinsics.checkNotNullParameter(this.onIncentiveButtonClicked, "$onIncentiveButtonClicked");
        // $$changed gets bit 0 set before updateChangedFlags, while $$default goes through
        // updateChangedFlags as is; a stored changed of 0 therefore becomes updateChangedFlags(1).
        CashOutComponents.ChildContainerAndBottomNavigation(this.$this_ChildContainerAndBottomNavigation, this.modifier, this.onMapComposeContainer, this.showSupport, this.showMap, this.switchOnClick, this.showIncentive, this.isDarkTheme, this.onSupportButtonClicked, this.onIncentiveButtonClicked, this.isExpandedSubBottomNav, this.showToolTip, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}
