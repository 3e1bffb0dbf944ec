/*
 * Holds the dashed vertical line content as one composable lambda, created at class load under a
 * fixed key, and exposes it through a getter.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class DashLineVerticalSingletons {
    public static final DashLineVerticalSingletons INSTANCE = new DashLineVerticalSingletons();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1848244234, false, DashLineVerticalContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$compose_uikit_release() {
        return lambda_1;
    }
}
