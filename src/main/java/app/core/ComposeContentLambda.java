/*
 * One Compose restart lambda shared by five composables. The vendor field picks which composable
 * invoke() calls again with the captured arguments. The four generic slots l0 to l3 hold each
 * case's arguments, so the cast applied to a slot depends on the case.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import cab.snapp.driver.models.dataAccessLayer.entities.ServiceTypeEnum;
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each case checks its non-null captured arguments with Intrinsics and returns Unit.INSTANCE.
 */
public final class ComposeContentLambda implements Function2 {
    public final int changed;
    public final int changed1;
    public final Object l0;
    public final Object l1;
    public final Object l2;
    public final Object l3;
    // Selects which composable this lambda re-invokes.
    public final int vendor;

    /**
     * Fixes vendor to 2, the offer price widget. The slots are filled to match the casts in case
     * 2: l3 modifier, l1 text, l0 price state, l2 service type.
     */
    public ComposeContentLambda(Modifier modifier, String str, OfferPriceState offerPriceState, ServiceTypeEnum serviceTypeEnum, int i, int i2) {
        this.vendor = 2;
        this.l3 = modifier;
        this.l1 = str;
        this.l0 = offerPriceState;
        this.l2 = serviceTypeEnum;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Values other than 0 to 3 fall to the default branch, the personal info dialog.
        switch (this.vendor) {
            case 0: {
                // Case 0 is the only case that takes its flags from changed1 and passes changed as
                // a plain argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1);
                PlateChooser.ChoosePlateView((String) this.l1, (String) this.l3, (String) this.l0, (String) this.l2, this.changed, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                MapLiteUiState mapLiteUiState = (MapLiteUiState) this.l0;
                Intrinsics.checkNotNullParameter(mapLiteUiState, "$state");
                Function1 function1 = (Function1) this.l2;
                Intrinsics.checkNotNullParameter(function1, "$setSnappMapView");
                // Sets the lowest bit of the stored changed flags before updateChangedFlags. The
                // second stored int goes on unchanged as the last argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapLiteScreenKt.MapLiteScreen((MapModule) this.l1, (Function0) this.l3, mapLiteUiState, function1, composer, updateChangedFlags, this.changed1);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.l3;
                String str = (String) this.l1;
                Intrinsics.checkNotNullParameter(str, "$priceText");
                OfferPriceState offerPriceState = (OfferPriceState) this.l0;
                Intrinsics.checkNotNullParameter(offerPriceState, "$priceState");
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OfferPriceWidgetKt.OfferPriceWidget(modifier, str, offerPriceState, (ServiceTypeEnum) this.l2, composer, updateChangedFlags, this.changed1);
                return Unit.INSTANCE;
            }
            case 3: {
                OfferEntity offerEntity = (OfferEntity) this.l0;
                Intrinsics.checkNotNullParameter(offerEntity, "$offer");
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OfferButtonsKt.OfferSideButtonWidget((Modifier) this.l1, (Alignment.Horizontal) this.l3, offerEntity, (DynamicCommissionABTests) this.l2, composer, updateChangedFlags, this.changed1);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) this.l3;
                Intrinsics.checkNotNullParameter(list, "$dialogFieldTypes");
                Function1 function1 = (Function1) this.l2;
                Intrinsics.checkNotNullParameter(function1, "$onOptionSelected");
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PersonalInfoDialogKt.PersonalInfoDialogContent((Modifier) this.l1, list, (DialogItem) this.l0, function1, composer, updateChangedFlags, this.changed1);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Generic constructor. The slot order differs from the parameters: obj goes to l1, obj2 to l3,
     * obj3 to l0 and obj4 to l2. Callers must pass arguments in the order the chosen case casts
     * them.
     */
    public ComposeContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.vendor = i3;
        this.l1 = obj;
        this.l3 = obj2;
        this.l0 = obj3;
        this.l2 = obj4;
        this.changed = i;
        this.changed1 = i2;
    }
}
