/*
 * Holds one composable lambda wrapping RatingErrorTextLambda.INSTANCE, created once when the class
 * loads and returned by its getter.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingReportComposables {
   public static final RatingReportComposables INSTANCE = new RatingReportComposables();
   /**
    * The lambda is built without a composer and with tracking off, so every caller gets this same
    * object around the stateless text body.
    */
   public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1408273010, false, RatingErrorTextLambda.INSTANCE);

   public final Function2<Composer, Integer, Unit> getLambda_1$rating_report_ProdRelease() {
      return lambda_1;
   }
}
