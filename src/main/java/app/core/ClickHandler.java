/*
 * Handles taps on the in-ride offer card as a Function0 whose behaviour is fixed by mode. Mode 0
 * writes true into the shared MutableState, sends AcceptOfferClicked to the owner's event handler
 * and logs an analytics event. Any other mode flips that state and logs which way it went. The
 * analytics sender comes from the owner's first delegated property.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ClickHandler implements Function0 {
    public final int mode;
    /**
     * Boolean Compose state shared with the owner view. Non-zero modes read it and unbox it, so it
     * must hold a non-null Boolean or the unboxing throws.
     */
    public final MutableState state;
    public final InRideOfferComposeView owner;

    public ClickHandler(final MutableState state, final InRideOfferComposeView inRideOfferComposeView, final int mode) {
        this.mode = mode;
        this.state = state;
        this.owner = inRideOfferComposeView;
    }

    // Mode 0 accepts the offer; any other mode toggles the offer card between expanded and minimized
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                MutableState state = this.state;
                InRideOfferComposeView owner = this.owner;
                state.setValue(Boolean.TRUE);
                owner.eventHandler.handleEvent(InRideOfferEvent.AcceptOfferClicked.INSTANCE);
                // Index 0 of $$delegatedProperties is the property whose getValue yields the
                // analytics sender, and each invoke fetches it again.
                KProperty<Object> property = InRideOfferComposeView.$$delegatedProperties[0];
                owner.analytics.getValue(owner, property)
                        .sendEvent(new AnalyticsEvent.NamedEvent("AcceptInRideOffer",
                        MapUtils.mapOf(TuplesKt.to("InRideAllotment", "AcceptInRideOffer"))));
                return Unit.INSTANCE;
            }
            default: {
                MutableState state = this.state;
                InRideOfferComposeView owner = this.owner;
                // When the state holds true, a tap writes false and sends MinimizeInRideOfferCard
                // with Outside=NextRideCard. The next tap writes true and sends
                // ExpandInRideOfferCard with Card=ExpandInRideOffer.
                if ((Boolean) state.getValue()) {
                    state.setValue(Boolean.FALSE);
                    KProperty<Object> property = InRideOfferComposeView.$$delegatedProperties[0];
                    owner.analytics.getValue(owner, property)
                            .sendEvent(new AnalyticsEvent.NamedEvent("MinimizeInRideOfferCard",
                            MapUtils.mapOf(TuplesKt.to("Outside", "NextRideCard"))));
                } else {
                    state.setValue(Boolean.TRUE);
                    KProperty<Object> property = InRideOfferComposeView.$$delegatedProperties[0];
                    owner.analytics.getValue(owner, property)
                            .sendEvent(new AnalyticsEvent.NamedEvent("ExpandInRideOfferCard",
                            MapUtils.mapOf(TuplesKt.to("Card", "ExpandInRideOffer"))));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
