/*
 * Holds two composable lambdas, one wrapping SearchTextLambda and one SearchIconLambda, built once
 * when the class loads and exposed through getters; INSTANCE adds no state.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class ProfileSearchComposables {
    public static final ProfileSearchComposables INSTANCE = new ProfileSearchComposables();

    /**
     * The int is the group key Compose records for this lambda, and false creates it as untracked.
     */
    public static TwoArgFunction<Composer, Integer, Unit> lambda_1 = (TwoArgFunction<Composer, Integer, Unit>) (TwoArgFunction) ComposableLambdaKt.composableLambdaInstance(-1404202561, false, SearchTextLambda.INSTANCE);

    public static TwoArgFunction<Composer, Integer, Unit> lambda_2 = (TwoArgFunction<Composer, Integer, Unit>) (TwoArgFunction) ComposableLambdaKt.composableLambdaInstance(840355837, false, SearchIconLambda.INSTANCE);

    public final TwoArgFunction<Composer, Integer, Unit> getLambda_2$profile_ProdRelease() {
        return lambda_2;
    }

    public final TwoArgFunction<Composer, Integer, Unit> getLambda_1$profile_ProdRelease() {
        return lambda_1;
    }
}
