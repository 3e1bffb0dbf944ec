/*
 * Composable restart callback that serves two screens: kind 0 re-invokes
 * DesiredDestinationScreen.DesiredDestinationBody, and any other kind re-invokes
 * InRideComposables.BottomSheetCard. Each constructor stores its screen's arguments in one shared
 * set of fields, reusing fields named for the first screen, and fixes kind. invoke reads those
 * fields back in the matching order, null-checks the reference arguments, recomputes the change
 * flags and calls the composable with the given Composer, returning Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapScreenLambda implements lj0 {
    public final boolean enabled;
    /**
     * For kind 0 this holds the UiState of the main button; for kind 1 it holds the Modifier.
     * invoke casts it back to whichever type its kind needs.
     */
    public final Object mainButtonState;
    /**
     * Holds the favorite place List for kind 0 and the InRideBottomSheetState for kind 1.
     */
    public final Object stateHolder;
    public final boolean expanded;
    /**
     * The callback fields are named for kind 0; kind 1 stores onMyLocationClick here,
     * onRouteClicks in onMyLocationClicked, onChatClick in onBackClicked, changeExpanded in
     * onFavoriteItemClicked, onCallButtonClick in onFavoriteItemLongClicked, onSupportClicks in
     * onFavoritePlaceItemAddClicked, onAddressesClick in onMainButtonFavoritePlaceClicked,
     * receiptRefreshClicks in onMainButtonEnabledDesiredDestinationClicked and onCarboxClick in
     * onMapClicked.
     */
    public final Function0 onPinClicked;
    public final Function0 onMyLocationClicked;
    public final Function0 onBackClicked;
    public final Wi0 onFavoriteItemClicked;
    public final Function0 onFavoriteItemLongClicked;
    public final Function0 onFavoritePlaceItemAddClicked;
    public final Function0 onMainButtonFavoritePlaceClicked;
    public final Function0 onMainButtonEnabledDesiredDestinationClicked;
    public final Function0 onMapClicked;
    /**
     * Change bits captured from the first call; invoke sets bit 1 in this value before
     * updateChangedFlags, so a stored 6 becomes 7.
     */
    public final int changedFlags;
    /**
     * Second set of change bits, passed through updateChangedFlags with no bit added.
     */
    public final int changedFlags1;
    /**
     * Chooses the screen in invoke: 0 for the desired destination body, anything else for the
     * in-ride bottom sheet card. Each constructor fixes its own value.
     */
    public final int kind;

    /**
     * Builds the kind 0 form; the favorite place list goes into stateHolder and the UiState into
     * mainButtonState, matching the casts in the first case of invoke.
     */
    public MapScreenLambda(boolean enabled, UiState mainButtonState, List favoritePlaceList, boolean expanded, Function0 onPinClicked, Function0 onMyLocationClicked, Function0 onBackClicked, Wi0 onFavoriteItemClicked, Function0 onFavoriteItemLongClicked, Function0 onFavoritePlaceItemAddClicked, Function0 onMainButtonFavoritePlaceClicked, Function0 onMainButtonEnabledDesiredDestinationClicked, Function0 onMapClicked, int changedFlags, int changedFlags1) {
        this.kind = 0;
        this.enabled = enabled;
        this.mainButtonState = mainButtonState;
        this.stateHolder = favoritePlaceList;
        this.expanded = expanded;
        this.onPinClicked = onPinClicked;
        this.onMyLocationClicked = onMyLocationClicked;
        this.onBackClicked = onBackClicked;
        this.onFavoriteItemClicked = onFavoriteItemClicked;
        this.onFavoriteItemLongClicked = onFavoriteItemLongClicked;
        this.onFavoritePlaceItemAddClicked = onFavoritePlaceItemAddClicked;
        this.onMainButtonFavoritePlaceClicked = onMainButtonFavoritePlaceClicked;
        this.onMainButtonEnabledDesiredDestinationClicked = onMainButtonEnabledDesiredDestinationClicked;
        this.onMapClicked = onMapClicked;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * Builds the kind 1 form; the parameter order differs from the field order, so any new
     * callback must go into the field that the default case reads for that parameter position.
     */
    public MapScreenLambda(Modifier modifier, InRideBottomSheetState stateHolder, boolean enabled, boolean expanded, Function0 onMyLocationClick, Wi0 changeExpanded, Function0 onRouteClicks, Function0 onChatClick, Function0 onCallButtonClick, Function0 onSupportClicks, Function0 onAddressesClick, Function0 receiptRefreshClicks, Function0 onCarboxClick, int changedFlags, int changedFlags1) {
        this.kind = 1;
        this.mainButtonState = modifier;
        this.stateHolder = stateHolder;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onPinClicked = onMyLocationClick;
        this.onFavoriteItemClicked = changeExpanded;
        this.onMyLocationClicked = onRouteClicks;
        this.onBackClicked = onChatClick;
        this.onFavoriteItemLongClicked = onCallButtonClick;
        this.onFavoritePlaceItemAddClicked = onSupportClicks;
        this.onMainButtonFavoritePlaceClicked = onAddressesClick;
        this.onMainButtonEnabledDesiredDestinationClicked = receiptRefreshClicks;
        this.onMapClicked = onCarboxClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // o.lj0
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                UiState mainButtonState = (UiState) this.mainButtonState;
                Oz0.checkNotNullParameter(mainButtonState, "$mainButtonState");
                List favoritePlaceList = (List) this.stateHolder;
                Oz0.checkNotNullParameter(favoritePlaceList, "$favoritePlaceList");
                Function0 onPinClicked = this.onPinClicked;
                Oz0.checkNotNullParameter(onPinClicked, "$onPinClicked");
                Function0 onMyLocationClicked = this.onMyLocationClicked;
                Oz0.checkNotNullParameter(onMyLocationClicked, "$onMyLocationClicked");
                Function0 onBackClicked = this.onBackClicked;
                Oz0.checkNotNullParameter(onBackClicked, "$onBackClicked");
                Wi0 onFavoriteItemClicked = this.onFavoriteItemClicked;
                Oz0.checkNotNullParameter(onFavoriteItemClicked, "$onFavoriteItemClicked");
                Function0 onFavoriteItemLongClicked = this.onFavoriteItemLongClicked;
                Oz0.checkNotNullParameter(onFavoriteItemLongClicked, "$onFavoriteItemLongedClicked");
                Function0 onFavoritePlaceItemAddClicked = this.onFavoritePlaceItemAddClicked;
                Oz0.checkNotNullParameter(onFavoritePlaceItemAddClicked, "$onFavoritePlaceItemAddClicked");
                Function0 onMainButtonFavoritePlaceClicked = this.onMainButtonFavoritePlaceClicked;
                Oz0.checkNotNullParameter(onMainButtonFavoritePlaceClicked, "$onMainButtonFavoritePlaceClicked");
                Function0 onMainButtonEnabledDesiredDestinationClicked = this.onMainButtonEnabledDesiredDestinationClicked;
                Oz0.checkNotNullParameter(onMainButtonEnabledDesiredDestinationClicked, "$onMainButtonEnabledDesiredDestinationClicked");
                Function0 onMapClicked = this.onMapClicked;
                Oz0.checkNotNullParameter(onMapClicked, "$onMapClicked");
                // Bit 1 is forced on for the first flag set only: changedFlags 6 is ORed to 7
                // before updateChangedFlags, while changedFlags1 gets no OR.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                DesiredDestinationScreen.DesiredDestinationBody(this.enabled, mainButtonState, favoritePlaceList, this.expanded, onPinClicked, onMyLocationClicked, onBackClicked, onFavoriteItemClicked, onFavoriteItemLongClicked, onFavoritePlaceItemAddClicked, onMainButtonFavoritePlaceClicked, onMainButtonEnabledDesiredDestinationClicked, onMapClicked, composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here; the constructors set only 0 or 1, so this is the
            // bottom sheet form.
            default:
                Composer sheetComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The fields are read back in the mapping the second constructor used, so
                // onPinClicked yields onMyLocationClick, and so on.
                InRideBottomSheetState bottomSheetState = (InRideBottomSheetState) this.stateHolder;
                Oz0.checkNotNullParameter(bottomSheetState, "$bottomSheetState");
                Function0 onMyLocationClick = this.onPinClicked;
                Oz0.checkNotNullParameter(onMyLocationClick, "$onMyLocationClick");
                Wi0 changeExpanded = this.onFavoriteItemClicked;
                Oz0.checkNotNullParameter(changeExpanded, "$changeExpanded");
                Function0 onRouteClicks = this.onMyLocationClicked;
                Oz0.checkNotNullParameter(onRouteClicks, "$onRouteClicks");
                Function0 onChatClick = this.onBackClicked;
                Oz0.checkNotNullParameter(onChatClick, "$onChatClick");
                Function0 onCallButtonClick = this.onFavoriteItemLongClicked;
                Oz0.checkNotNullParameter(onCallButtonClick, "$onCallButtonClick");
                Function0 onSupportClicks = this.onFavoritePlaceItemAddClicked;
                Oz0.checkNotNullParameter(onSupportClicks, "$onSupportClicks");
                Function0 onAddressesClick = this.onMainButtonFavoritePlaceClicked;
                Oz0.checkNotNullParameter(onAddressesClick, "$onAddressesClick");
                Function0 receiptRefreshClicks = this.onMainButtonEnabledDesiredDestinationClicked;
                Oz0.checkNotNullParameter(receiptRefreshClicks, "$receiptRefreshClicks");
                Function0 onCarboxClick = this.onMapClicked;
                Oz0.checkNotNullParameter(onCarboxClick, "$onCarboxClick");
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                boolean enabled = this.enabled;
                boolean expanded = this.expanded;
                // mainButtonState is cast to Modifier here without a null check, unlike the other
                // reference arguments.
                InRideComposables.BottomSheetCard((Modifier) this.mainButtonState, bottomSheetState, enabled, expanded, onMyLocationClick, changeExpanded, onRouteClicks, onChatClick, onCallButtonClick, onSupportClicks, onAddressesClick, receiptRefreshClicks, onCarboxClick, sheetComposer, updateChangedFlags3, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
