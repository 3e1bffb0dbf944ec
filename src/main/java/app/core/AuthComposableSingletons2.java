/*
 * Builds three composable lambdas once, when the class loads, and keeps them in static fields.
 * They wrap the easy-login text, the OTP-login text and the passkey login screen content. Each has
 * a fixed group key so Compose can match it across recompositions, and the getters return the
 * shared fields.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class AuthComposableSingletons2 {
    public static final AuthComposableSingletons2 INSTANCE = new AuthComposableSingletons2();
    /**
     * The key here matches the trace key used inside each content's body, so the recorded group
     * and the trace event refer to the same lambda.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-29916606, false, LoginEasyLoginText.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1786107627, false, LoginByOtpText.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1894142443, false, LoginByPasskeyScreenContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$auth_ProdRelease() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$auth_ProdRelease() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$auth_ProdRelease() {
        return lambda_3;
    }
}
