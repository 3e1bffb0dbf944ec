/*
 * Converts an x position across the rating bar into a star value and snaps it to whole or half
 * steps.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(
    parameters = 0
)
public final class StarRatingCalculator
{
   public static final int $stable = 0;
   public static final StarRatingCalculator INSTANCE = new StarRatingCalculator();

   private StarRatingCalculator()
   {
   }

   public final float calculateStars(float rateX, float rateIconWidth, int maxStar, int marginBetweenRate)
   {
      // Margins on both sides of each star are removed from the width before scaling. For example,
      // rateX 100, width 260, 5 stars and margin 3 give 100 / 230 * 5 ≈ 2.17.
      return rateX != 0.0F ? rateX / (rateIconWidth - (float)(marginBetweenRate * 2 * maxStar)) * (float)maxStar : 0.0F;
   }

   public final float stepSized(float rateX, StepSize stepSize)
   {
      Intrinsics.checkNotNullParameter(stepSize, "stepSize");
      int rounded;
      if (stepSize == StepSize.ONE) {
         rounded = MathUtils.roundToInt(rateX);
      } else if (!((double)rateX < (double)(int)rateX + (double)0.5F)) {
         rounded = MathUtils.roundToInt(rateX);
      } else {
         if (rateX == 0.0F) {
            return 0.0F;
         }

         // Below the half mark: snap to the half star.
         return (float)((double)(int)rateX + (double)0.5F);
      }

      return (float)rounded;
   }
}
