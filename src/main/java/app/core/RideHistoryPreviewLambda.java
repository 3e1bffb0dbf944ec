/*
 * Composable content that renders RideTimeAndCodeInformation for a fixed sample ride, with two
 * callbacks kept across recompositions. The RideHistoryInfo is rebuilt on every recomposition,
 * while the callbacks are created only on first composition and read back from the composer's
 * remembered slots after that.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import cab.snapp.driver.models.dataAccessLayer.entities.RatingResponse;
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo;
import cab.snapp.driver.models.dataAccessLayer.entities.ServiceTypeEnum;
import cab.snapp.driver.models.dataAccessLayer.entities.SubServiceTypeEnum;
import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RideHistoryPreviewLambda implements Function2 {
    public static final RideHistoryPreviewLambda INSTANCE = new RideHistoryPreviewLambda();

    public RideHistoryPreviewLambda() {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Built from fixed literal values; a new record is made on each run, so its identity
        // changes with every recomposition.
        RideHistoryInfo rideHistoryInfo = new RideHistoryInfo(2.0d, 3.0d, "origin detail", "null", 4.0d, 5.0d, "destinationDetail", "destinationFormattedAddress", 6.0d, 7.0d, 8.0d, 9.0d, ServiceTypeEnum.CAR_DELIVERY, SubServiceTypeEnum.TAXI, "humanReadableID", 2, "createdAt", "updatedAt", new RideOptionsResponse(0, 0, null, null, false, false, 15, null), new RatingResponse(2.0f, false), null);
        // The updatedAt value passed to the constructor is replaced by a concrete timestamp string
        // before display.
        rideHistoryInfo.setUpdatedAt("2023-06-24 11:32:45");
        // Must be matched by endReplaceableGroup below; both remembered reads happen inside this
        // group so their slot positions stay stable.
        composer.startReplaceableGroup(-490853411);
        Object supplierValue = composer.rememberedValue();
        // An empty slot means first composition, so the callback is created once and stored, and
        // later recompositions reuse that same object.
        if (supplierValue == Composer.Companion_2.getEmpty()) {
            supplierValue = new ContentDescriptor(26);
            composer.updateRememberedValue(supplierValue);
        }
        // Throws ClassCastException if the remembered slot holds anything other than a
        // Function0.
        Function0 resultSupplier = (Function0) supplierValue;
        // The second remembered value is read through a helper under its own group key, with the
        // same create-once rule.
        Object callbackValue = ReplaceableGroupHelper.nextGroupRememberedValue(composer, -490852899);
        if (callbackValue == Composer.Companion_2.getEmpty()) {
            callbackValue = new UiCallbackLambda(17);
            composer.updateRememberedValue(callbackValue);
        }
        // Closes the group opened above; leaving it open would unbalance the composer's group
        // stack.
        composer.endReplaceableGroup();
        // Passes true as the second argument along with the two remembered callbacks, the second
        // one cast to Function1.
        RideDetailsKt.RideTimeAndCodeInformation(rideHistoryInfo, true, resultSupplier, (Function1) callbackValue, composer, 3512);
    }
}
