/*
 * Creates the search icon content as one composable lambda at class load, under a fixed key, and
 * returns it through a getter.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconSingletons {
    public static final SearchIconSingletons INSTANCE = new SearchIconSingletons();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(371478088, false, SearchIconContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$support_ProdRelease() {
        return lambda_1;
    }
}
