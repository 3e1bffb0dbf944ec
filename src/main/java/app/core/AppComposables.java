/*
 * Holds one composable lambda built around SpacerHeightContent and hands it out through a getter.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppComposables {
    public static final AppComposables INSTANCE = new AppComposables();

    public final Function2<Composer, Integer, Unit> getLambda_1$app_ProdRelease() {
        return lambda_1;
    }

    /**
     * Built once when the class loads, so every call to the getter returns the same lambda
     * instance.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(898878462, false, SpacerHeightContent.INSTANCE);
}
