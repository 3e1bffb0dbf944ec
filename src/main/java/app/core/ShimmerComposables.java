/*
 * Keeps one composable lambda, built once at class load from ShimmerLambda with a fixed key, and
 * hands the same instance to every caller of its getter.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShimmerComposables {
    public static final ShimmerComposables INSTANCE = new ShimmerComposables();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1334873476,
            false, ShimmerLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$support_ProdRelease() {
        return lambda_1;
    }
}
