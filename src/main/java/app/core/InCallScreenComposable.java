/*
 * Captures every argument of one InCallScreen call so Compose can run it again. invoke replays the
 * stored caller details, call type, audio type, ride address and click callbacks into
 * InCallScreenKt.InCallScreen with the given Composer. The recorded changed and default flag words
 * travel with them, and only the first is adjusted before the call. Nothing is computed here;
 * every value stays as it was passed to the constructor.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import cab.snapp.call.units.inCall.arch.RideAddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InCallScreenComposable implements Function2 {
    public final Modifier modifier;
    public final String callerName;
    public final String callerId;
    public final String address;
    public final boolean isIncoming;
    public final CallActionItems callType;
    public final String callTitle;
    public final AudioType audioType;
    public final RideAddressState rideAddressState;
    /**
     * Callbacks for the outgoing call controls (end, mute, switch call and switch audio type),
     * each passed through unchanged in its position.
     */
    public final Function0 onOutgoingEndCallClick;
    public final Function0 onOutgoingMuteCallClick;
    public final Function0 onOutgoingSwitchCallClick;
    public final Function0 onOutgoingSwitchAudioTypeClick;
    /**
     * Incoming-call accept and reject callbacks, passed in the same order as InCallScreen's
     * parameters.
     */
    public final Function0 onIncomingAcceptCallClick;
    public final Function0 onIncomingRejectCallClick;
    /**
     * Missed-call retry, cancel and switch callbacks, then map routing and back. Argument order
     * must match InCallScreen's parameter list exactly, because all of these share the Function0
     * type and a swap would still compile.
     */
    public final Function0 onMissedCallRetryClick;
    public final Function0 onMissedCallCancelClick;
    public final Function0 onMissedCallSwitchClick;
    public final Function0 onRoutingToMapClick;
    public final Function0 onBackButtonClick;
    /**
     * Two changed-flag words and one default-flag word recorded from the original call; they are
     * replayed rather than recomputed.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public InCallScreenComposable(final Modifier modifier, final String callerName, final String callerId, final String address, final boolean isIncoming, final CallActionItems callType, final String callTitle, final AudioType audioType, final RideAddressState rideAddressState, final Function0 onOutgoingEndCallClick, final Function0 onOutgoingMuteCallClick, final Function0 onOutgoingSwitchCallClick, final Function0 onOutgoingSwitchAudioTypeClick, final Function0 onIncomingAcceptCallClick, final Function0 onIncomingRejectCallClick, final Function0 onMissedCallRetryClick, final Function0 onMissedCallCancelClick, final Function0 onMissedCallSwitchClick, final Function0 onRoutingToMapClick, final Function0 onBackButtonClick, final int changedFlags, final int changedFlags2, final int defaultFlags) {
        this.modifier = modifier;
        this.callerName = callerName;
        this.callerId = callerId;
        this.address = address;
        this.isIncoming = isIncoming;
        this.callType = callType;
        this.callTitle = callTitle;
        this.audioType = audioType;
        this.rideAddressState = rideAddressState;
        this.onOutgoingEndCallClick = onOutgoingEndCallClick;
        this.onOutgoingMuteCallClick = onOutgoingMuteCallClick;
        this.onOutgoingSwitchCallClick = onOutgoingSwitchCallClick;
        this.onOutgoingSwitchAudioTypeClick = onOutgoingSwitchAudioTypeClick;
        this.onIncomingAcceptCallClick = onIncomingAcceptCallClick;
        this.onIncomingRejectCallClick = onIncomingRejectCallClick;
        this.onMissedCallRetryClick = onMissedCallRetryClick;
        this.onMissedCallCancelClick = onMissedCallCancelClick;
        this.onMissedCallSwitchClick = onMissedCallSwitchClick;
        this.onRoutingToMapClick = onRoutingToMapClick;
        this.onBackButtonClick = onBackButtonClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // app.core.Function2
    public Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed any Number; other types throw ClassCastException before the
        // screen is drawn.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The caller's changed value is ignored, and the stored flag words are used in its place.
     */
    public final void invoke(Composer composer, int changed) {
        // changedFlags is ORed with 1 before updateChangedFlags, so 6 becomes 7. changedFlags2
        // goes through updateChangedFlags without that bit, and defaultFlags is passed raw.
        InCallScreenKt.InCallScreen(this.modifier, this.callerName, this.callerId, this.address, this.isIncoming, this.callType, this.callTitle, this.audioType, this.rideAddressState, this.onOutgoingEndCallClick, this.onOutgoingMuteCallClick, this.onOutgoingSwitchCallClick, this.onOutgoingSwitchAudioTypeClick, this.onIncomingAcceptCallClick, this.onIncomingRejectCallClick, this.onMissedCallRetryClick, this.onMissedCallCancelClick, this.onMissedCallSwitchClick, this.onRoutingToMapClick, this.onBackButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
    }
}
