/*
 * Keeps two shared composable lambdas, created once when the class initializes: lambda_1 wraps
 * DesiredDestinationTitleLambda, which shows the text-field hint, and lambda_2 wraps
 * DesiredDestinationButtonLambda. The getters return these same instances, so every caller shares
 * them.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class DesiredDestinationComposables {
    public static final DesiredDestinationComposables INSTANCE = new DesiredDestinationComposables();

    /**
     * Each integer is the key Compose uses to identify the lambda's group, and false marks it as
     * untracked.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1525037449, false, DesiredDestinationTitleLambda.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1197048349, false, DesiredDestinationButtonLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$desired_destination_ProdRelease() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$desired_destination_ProdRelease() {
        return lambda_2;
    }
}
