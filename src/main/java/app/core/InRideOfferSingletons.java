/*
 * Wraps AcceptButtonLambda once into a composable lambda keyed -1372489801 and hands it out
 * through a getter, so every caller gets the same lambda object.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class InRideOfferSingletons {

    public static final InRideOfferSingletons INSTANCE = new InRideOfferSingletons();

    /**
     * Initialized eagerly when the class loads, with tracking off.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1372489801, false, AcceptButtonLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$ride_ProdRelease() {
        return lambda_1;
    }
}
