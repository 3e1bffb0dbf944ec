/*
 * Restart lambda for NextRideExpandScreen: it captures every argument of one composition, and when
 * Compose invokes it with a Composer, it calls NextRideExpandScreen again with those same values.
 * Before that call it null-checks each non-null capture and adjusts the changed-flag words. It
 * returns Unit to satisfy Function2.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import me.onebone.toolbar.CollapsingToolbarScaffoldState;

public final class NextRideExpandScreenContent implements Function2 {

    public final BaseRideEntity ride;
    public final String originAddress;
    public final String firstDestinationAddress;
    /**
     * The only captured reference that invoke does not null-check, so it may be null.
     */
    public final String secondaryAddress;
    public final String passengerName;
    public final String toolbarTitle;
    public final CollapsingToolbarScaffoldState toolbarState;
    public final boolean expanded;
    public final Function0 cancelOnClick;
    public final Function0 callOnClick;
    public final Function0 onDismiss;
    public final Function0 onShowPreviousRide;
    /**
     * First changed-flag word from the original call; invoke sets bit 0 on it before passing it
     * on.
     */
    public final int changedFlags;
    /**
     * Second changed-flag word, forwarded through updateChangedFlags without bit 0 added.
     */
    public final int changedFlags2;
    /**
     * Passed untouched as NextRideExpandScreen's final argument.
     */
    public final int flags;

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // Only the Composer is used; the Integer that Compose passes as the second argument is
        // unboxed and discarded, and the stored flag words go out instead.
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // Each check fails with an exception naming the captured variable, so a null capture stops
        // here before any UI work.
        BaseRideEntity ride = this.ride;
        Intrinsics.checkNotNullParameter(ride, "$ride");
        String toolbarTitle = this.toolbarTitle;
        Intrinsics.checkNotNullParameter(toolbarTitle, "$toolbarTitle");
        String originAddress = this.originAddress;
        Intrinsics.checkNotNullParameter(originAddress, "$originAddress");
        String firstDestinationAddress = this.firstDestinationAddress;
        Intrinsics.checkNotNullParameter(firstDestinationAddress, "$firstDestinationAddress");
        String passengerName = this.passengerName;
        Intrinsics.checkNotNullParameter(passengerName, "$passengerName");
        CollapsingToolbarScaffoldState toolbarState = this.toolbarState;
        Intrinsics.checkNotNullParameter(toolbarState, "$toolbarState");
        Function0 cancelOnClick = this.cancelOnClick;
        Intrinsics.checkNotNullParameter(cancelOnClick, "$cancelOnClick");
        Function0 callOnClick = this.callOnClick;
        Intrinsics.checkNotNullParameter(callOnClick, "$callOnClick");
        Function0 onDismiss = this.onDismiss;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        Function0 onShowPreviousRide = this.onShowPreviousRide;
        Intrinsics.checkNotNullParameter(onShowPreviousRide, "$onShowPreviousRide");

        // Arguments go out in the constructor's parameter order, not the order of the field
        // declarations; the expanded flag and the secondary address are the only values passed
        // without a check.
        NextRideExpandScreenKt.NextRideExpandScreen(ride,
                toolbarTitle,
                originAddress,
                firstDestinationAddress,
                this.secondaryAddress,
                passengerName,
                toolbarState,
                this.expanded,
                cancelOnClick,
                callOnClick,
                onDismiss,
                onShowPreviousRide,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.flags);
        return Unit.INSTANCE;
    }

    /**
     * Everything is stored as given; the constructor checks nothing, so null problems surface only
     * when invoke runs.
     */
    public NextRideExpandScreenContent(BaseRideEntity ride, String toolbarTitle, String originAddress,
                                String firstDestinationAddress, String secondaryAddress, String passengerName,
                                CollapsingToolbarScaffoldState toolbarState, boolean expanded,
                                Function0 cancelOnClick, Function0 callOnClick,
                                Function0 onDismiss, Function0 onShowPreviousRide,
                                int changedFlags, int changedFlags2, int flags) {
        this.ride = ride;
        this.toolbarTitle = toolbarTitle;
        this.originAddress = originAddress;
        this.firstDestinationAddress = firstDestinationAddress;
        this.secondaryAddress = secondaryAddress;
        this.passengerName = passengerName;
        this.toolbarState = toolbarState;
        this.expanded = expanded;
        this.cancelOnClick = cancelOnClick;
        this.callOnClick = callOnClick;
        this.onDismiss = onDismiss;
        this.onShowPreviousRide = onShowPreviousRide;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }
}
