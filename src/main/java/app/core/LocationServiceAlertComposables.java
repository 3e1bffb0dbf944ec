/*
 * Keeps one composable lambda instance, built once at class load from LocationServiceAlertLambda
 * with a fixed key, and returns that same instance from its getter.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationServiceAlertComposables {
    public static final LocationServiceAlertComposables INSTANCE = new LocationServiceAlertComposables();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2092793270,
            false, LocationServiceAlertLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$app_ProdRelease() {
        return lambda_1;
    }
}
