/*
 * Drives the ride details screen. onAttach seeds the StateProducer from the current ride in the
 * rideHistoryInfo BehaviorRelay and then collects user events. When a ride is present, the
 * net-price flag is also taken from getDataProvider(). BackClicked and every detach publish
 * NAVIGATION_BACK on rideDetailsActions. SupportClicked serializes the ride to JSON and asks the
 * router to open the support unit. Text notifications replace only the texts field of the state.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo;
import cab.snapp.driver.ridehistory.dehkhoda.RideHistoryKeys;
import cab.snapp.driver.ridehistory.units.rideDetails.api.RideDetailsActions;
import cab.snapp.driver.ridehistory.units.rideDetails.dehkhoda.RideDetailsTexts;

import com.google.gson.Gson;

import dagger.Lazy;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

@StabilityInferred(parameters = 0)
public final class RideDetailsPresenter extends UnitPresenterBase<RideDetailsPresenter, RideDetailsRouter, RideDetailsPresenter.RideDetailsView, RideDetailsInteractor, RideDetailsTexts, RideHistoryKeys> {
    public static final int $stable = 8;
    /**
     * Fields are filled by injection after construction. Each getter throws an
     * uninitialized-property exception while its field is still null, so the return null after
     * that call is never reached.
     */
    @Inject
    public DehkhodaProvider dehkhoda;
    @Inject
    public Gson gson;
    @Inject
    public PublishRelay<RideDetailsActions> rideDetailsActions;
    @Inject
    public BehaviorRelay<RideHistoryInfo> rideHistoryInfo;
    @Inject
    public StateProducer<RideDetailsUiState, RideDetailsEvent> state;
    @Inject
    public Lazy<DehkhodaTextResolver<RideDetailsTexts, RideHistoryKeys>> textProvider;

    @Override
    public DehkhodaProvider getDehkhoda() {
        DehkhodaProvider dehkhodaProvider = this.dehkhoda;
        if (dehkhodaProvider != null) {
            return dehkhodaProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dehkhoda");
        return null;
    }

    public final Gson getGson() {
        Gson gson = this.gson;
        if (gson != null) {
            return gson;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gson");
        return null;
    }

    public final PublishRelay<RideDetailsActions> getRideDetailsActions() {
        PublishRelay<RideDetailsActions> publishRelay = this.rideDetailsActions;
        if (publishRelay != null) {
            return publishRelay;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rideDetailsActions");
        return null;
    }

    public final BehaviorRelay<RideHistoryInfo> getRideHistoryInfo() {
        BehaviorRelay<RideHistoryInfo> behaviorRelay = this.rideHistoryInfo;
        if (behaviorRelay != null) {
            return behaviorRelay;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rideHistoryInfo");
        return null;
    }

    @Override
    public Bundle getSavedInstanceState() {
        return null;
    }

    @Override
    public String getSavedInstanceTag() {
        return "RideDetails_TAG";
    }

    public final StateProducer<RideDetailsUiState, RideDetailsEvent> getState() {
        StateProducer<RideDetailsUiState, RideDetailsEvent> stateProducer = this.state;
        if (stateProducer != null) {
            return stateProducer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("state");
        return null;
    }

    @Override
    public Lazy<DehkhodaTextResolver<RideDetailsTexts, RideHistoryKeys>> getTextProvider() {
        Lazy<DehkhodaTextResolver<RideDetailsTexts, RideHistoryKeys>> lazy = this.textProvider;
        if (lazy != null) {
            return lazy;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textProvider");
        return null;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onAttach(final Bundle bundle) {
        super.onAttach(bundle);
        // The relay's current value is stored as is, so the state can hold a null ride when the
        // relay is empty. Support state, net-price flag and texts are carried over from s.
        getState().update((s, current) -> s.copy(s.getSupportState(), s.getShowNetPrice(), s.getTexts(), getRideHistoryInfo().getValue()));
        RideHistoryInfo rideHistoryInfo = getRideHistoryInfo().getValue();
        // The net-price flag is refreshed from getDataProvider() only when a ride is present;
        // otherwise the state keeps its previous flag.
        if (rideHistoryInfo != null) {
            getState().update((s, current) -> s.copy(s.getSupportState(),
                    getDataProvider().getShowNetPrice(), s.getTexts(), s.getRideHistoryInfo()));
        }
        // Events are compared by equality with the two singleton objects. Any other event ends the
        // collector with NoWhenBranchMatchedException.
        getState().collectEvents((rideDetailsEvent, continuation) -> {
            {
                if (Intrinsics.areEqual(rideDetailsEvent, RideDetailsEvent.BackClicked.INSTANCE)) {
                    getRideDetailsActions().accept(RideDetailsActions.NAVIGATION_BACK);
                } else if (Intrinsics.areEqual(rideDetailsEvent, RideDetailsEvent.SupportClicked.INSTANCE)) {
                    // The relay is read again at click time, so the latest ride is sent. Gson
                    // turns a null value into the text null, so checkNotNull does not fail on a
                    // missing ride.
                    String json = getGson().toJson(getRideHistoryInfo().getValue());
                    RideDetailsRouter router = getRouter();
                    Intrinsics.checkNotNull(json);
                    router.openSupportUnit(json);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDetach() {
        // Published before super.onDetach on every detach, in addition to the emission a
        // BackClicked event sends. Subscribers can therefore see NAVIGATION_BACK twice when a back
        // click leads to a detach.
        getRideDetailsActions().accept(RideDetailsActions.NAVIGATION_BACK);
        super.onDetach();
    }

    @Override
    public void setDehkhoda(DehkhodaProvider dehkhodaProvider) {
        // Each setter rejects null through Intrinsics, so a field can be replaced but never
        // cleared.
        Intrinsics.checkNotNullParameter(dehkhodaProvider, "<set-?>");
        this.dehkhoda = dehkhodaProvider;
    }

    public final void setGson(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "<set-?>");
        this.gson = gson;
    }

    public final void setRideDetailsActions(PublishRelay<RideDetailsActions> publishRelay) {
        Intrinsics.checkNotNullParameter(publishRelay, "<set-?>");
        this.rideDetailsActions = publishRelay;
    }

    public final void setRideHistoryInfo(BehaviorRelay<RideHistoryInfo> behaviorRelay) {
        Intrinsics.checkNotNullParameter(behaviorRelay, "<set-?>");
        this.rideHistoryInfo = behaviorRelay;
    }

    public final void setState(StateProducer<RideDetailsUiState, RideDetailsEvent> stateProducer) {
        Intrinsics.checkNotNullParameter(stateProducer, "<set-?>");
        this.state = stateProducer;
    }

    @Override
    public void setTextProvider(Lazy<DehkhodaTextResolver<RideDetailsTexts, RideHistoryKeys>> lazy) {
        Intrinsics.checkNotNullParameter(lazy, "<set-?>");
        this.textProvider = lazy;
    }

    @Override
    public void onDehkhodaTextNotify(RideDetailsTexts rideDetailsTexts) {
        Intrinsics.checkNotNullParameter(rideDetailsTexts, "texts");
        super.onDehkhodaTextNotify(rideDetailsTexts);
        // super runs first. Then only texts changes in the state, while support state, net-price
        // flag and ride are copied from the current value.
        getState().update((s, current) -> s.copy(s.getSupportState(), s.getShowNetPrice(), rideDetailsTexts, s.getRideHistoryInfo()));
    }

    /**
     * View contract for this presenter. It re-declares the BaseView members for building the
     * compose view, for the navigation container, and for the attach and detach callbacks.
     */
    public interface RideDetailsView extends BaseView {
        @Override
        ComposeViewConstructor getComposeViewConstructor();

        @Override
        NavigatorContainer getNavigatorContainer();

        @Override
        void onAttach();

        @Override
        void onDetach();
    }
}
