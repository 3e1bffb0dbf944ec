/*
 * Builds one composable lambda from FullScreenDialogLambda under key 1028771027, the same key that
 * lambda traces with. A getter hands it to callers inside the module.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class FullScreenDialogSingletons {

    public static final FullScreenDialogSingletons INSTANCE = new FullScreenDialogSingletons();

    /**
     * Created when the class loads, with tracking off, and shared by every caller of the getter.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(1028771027, false, FullScreenDialogLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$compose_uikit_release() {
        return lambda_1;
    }
}
