/*
 * Holds one composable lambda built around NewMobileNumberText and hands it out through a getter.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileComposables {
    public static final ProfileComposables INSTANCE = new ProfileComposables();
    /**
     * Built once when the class loads, so every call to the getter returns the same lambda
     * instance.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-619204514, false, NewMobileNumberText.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$profile_ProdRelease() {
        return lambda_1;
    }
}
