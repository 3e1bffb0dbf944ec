/*
 * Holds two composable lambdas created once at class initialization: lambda_1 renders the
 * ride-details support text and lambda_2 the ride-history preview. Their getters return the same
 * shared instances on every call.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class RideHistoryComposables {
    public static final RideHistoryComposables INSTANCE = new RideHistoryComposables();

    /**
     * The integers are the keys Compose uses to identify each lambda's group.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1116418530, false, RideDetailsSupportTextLambda.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1384061748, false, RideHistoryPreviewLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$ridehistory_ProdRelease() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$ridehistory_ProdRelease() {
        return lambda_2;
    }
}
