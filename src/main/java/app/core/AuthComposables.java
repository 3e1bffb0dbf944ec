/*
 * Holds one composable lambda, built once when the class initializes, that renders
 * SignUpButtonLambda; the getter hands every caller that same shared instance.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class AuthComposables {
    public static final AuthComposables INSTANCE = new AuthComposables();

    /**
     * The integer is the key Compose uses to identify this lambda's group, and false marks the
     * lambda as untracked.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(412301164, false, SignUpButtonLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$auth_ProdRelease() {
        return lambda_1;
    }
}
