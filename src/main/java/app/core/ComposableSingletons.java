/*
 * Holds one composable lambda, built once in the static initializer around SpacerContent.INSTANCE,
 * so every caller of the getter shares that instance.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static TwoArgFunction<Composer, Integer, Unit> lambda_1;

    public final TwoArgFunction<Composer, Integer, Unit> getLambda_1$app_ProdRelease() {
        return lambda_1;
    }

    static {
        // The cast through the raw type lets the generic factory result fit the typed field.
        lambda_1 = (TwoArgFunction<Composer, Integer, Unit>) (TwoArgFunction) ComposableLambdaKt.composableLambdaInstance(1135897091, false, SpacerContent.INSTANCE);
    }
}
