/*
 * Captures everything needed to redraw the car-specs dialogs as a Compose restartable callback.
 * The constructor stores the receiver view, the UI state, thirteen callbacks and two changed-flag
 * masks. When Compose later calls invoke with a Composer, it checks that every captured object is
 * non-null. It then calls receiver.Dialogs with the same values and that Composer, and returns
 * Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PlaqueDialogContent implements Function2 {

    /**
     * Dialogs is called on this view, not on the object itself.
     */
    public final /* synthetic */ EditCarSpecsView receiver;
    public final /* synthetic */ EditCarSpecsUiState uiState;
    public final /* synthetic */ Function0 normalPlaqueClickListener;
    public final /* synthetic */ Function1 oldPlaqueClickListener;
    public final /* synthetic */ Function1 newPlaqueClickListener;
    public final /* synthetic */ Function1 setCarInfoVehicleModel;
    public final /* synthetic */ Function1 setCarInfoVehicleColor;
    public final /* synthetic */ Function1 setCharacter;
    public final /* synthetic */ Function0 closeDialog;
    public final /* synthetic */ Function3 searchFormPairValue;
    public final /* synthetic */ Function1 carInfoVehicleFuelTypeList;
    public final /* synthetic */ Function1 setCarInfoVehicleProductionYear;
    public final /* synthetic */ Function1 setPlateZoneTypeTemporaryNewItem;
    public final /* synthetic */ Function1 setPlateZoneTypeTemporaryOldItem;
    /**
     * Changed bitmasks covering the first group of Dialogs parameters; changed1 covers the
     * remaining ones.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ int changed1;

    /**
     * The constructor order, for example setCharacter coming right after setCarInfoVehicleModel,
     * matches the argument order of Dialogs and not the field order. Callers must follow this
     * order because most callbacks share the raw Function1 type, so a swap would still compile.
     */
    public PlaqueDialogContent(EditCarSpecsView receiver, EditCarSpecsUiState uiState, Function0 normalPlaqueClickListener, Function1 oldPlaqueClickListener, Function1 newPlaqueClickListener, Function1 setCarInfoVehicleModel, Function1 setCharacter, Function0 closeDialog, Function3 searchFormPairValue, Function1 setCarInfoVehicleColor, Function1 setCarInfoVehicleProductionYear, Function1 carInfoVehicleFuelTypeList, Function1 setPlateZoneTypeTemporaryNewItem, Function1 setPlateZoneTypeTemporaryOldItem, int changed, int changed1) {
        this.receiver = receiver;
        this.uiState = uiState;
        this.normalPlaqueClickListener = normalPlaqueClickListener;
        this.oldPlaqueClickListener = oldPlaqueClickListener;
        this.newPlaqueClickListener = newPlaqueClickListener;
        this.setCarInfoVehicleModel = setCarInfoVehicleModel;
        this.setCharacter = setCharacter;
        this.closeDialog = closeDialog;
        this.searchFormPairValue = searchFormPairValue;
        this.setCarInfoVehicleColor = setCarInfoVehicleColor;
        this.setCarInfoVehicleProductionYear = setCarInfoVehicleProductionYear;
        this.carInfoVehicleFuelTypeList = carInfoVehicleFuelTypeList;
        this.setPlateZoneTypeTemporaryNewItem = setPlateZoneTypeTemporaryNewItem;
        this.setPlateZoneTypeTemporaryOldItem = setPlateZoneTypeTemporaryOldItem;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each check throws, with the given label in its message, if a captured value is null.
        // That happens before any drawing begins.
        Intrinsics.checkNotNullParameter(receiver, "$tmp6_rcvr");
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        Intrinsics.checkNotNullParameter(normalPlaqueClickListener, "$normalPlaqueViewOnClickListener");
        Intrinsics.checkNotNullParameter(oldPlaqueClickListener, "$oldPlaqueViewOnClickListener");
        Intrinsics.checkNotNullParameter(newPlaqueClickListener, "$newPlaqueViewOnClickListener");
        Intrinsics.checkNotNullParameter(setCarInfoVehicleModel, "$setCarInfoVehicleModel");
        Intrinsics.checkNotNullParameter(setCharacter, "$setCharacter");
        Intrinsics.checkNotNullParameter(closeDialog, "$closeDialog");
        Intrinsics.checkNotNullParameter(searchFormPairValue, "$searchFormPairValue");
        Intrinsics.checkNotNullParameter(setCarInfoVehicleColor, "$setCarInfoVehicleColor");
        Intrinsics.checkNotNullParameter(setCarInfoVehicleProductionYear, "$setCarInfoVehicleProductionYear");
        Intrinsics.checkNotNullParameter(carInfoVehicleFuelTypeList, "$carInfoVehicleFuelTypeList");
        Intrinsics.checkNotNullParameter(setPlateZoneTypeTemporaryNewItem, "$setPlateZoneTypeTemporaryNewItem");
        Intrinsics.checkNotNullParameter(setPlateZoneTypeTemporaryOldItem, "$setPlateZoneTypeTemporaryOLdItem");
        // changed | 1 forces the lowest bit on, for example 6 becomes 7, before updateChangedFlags
        // adjusts the mask for the restart. changed1 is passed without that bit.
        receiver.Dialogs(uiState, normalPlaqueClickListener, oldPlaqueClickListener, newPlaqueClickListener, setCarInfoVehicleModel, setCharacter, closeDialog, searchFormPairValue, setCarInfoVehicleColor, setCarInfoVehicleProductionYear, carInfoVehicleFuelTypeList, setPlateZoneTypeTemporaryNewItem, setPlateZoneTypeTemporaryOldItem, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
