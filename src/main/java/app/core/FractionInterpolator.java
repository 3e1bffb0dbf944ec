/*
 * Applies a wrapped TimeInterpolator piecewise between breakpoint fractions, so easing restarts
 * inside each segment instead of over the whole 0..1 input. The two static helpers pick an
 * ease-in-out curve or a cubic path curve, then install the fractions.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public final class FractionInterpolator implements Interpolator {
   public final TimeInterpolator timeInterpolator;
   /**
    * Mutable and read on every getInterpolation call, so setFractions changes the behaviour of
    * later calls.
    */
   public float[] fractions;

   public FractionInterpolator(TimeInterpolator timeInterpolator, float... fractions) {
      this.timeInterpolator = timeInterpolator;
      this.fractions = fractions;
   }

   public static FractionInterpolator easeInOut(float... fractions) {
      FractionInterpolator interpolator = new FractionInterpolator(EasingInterpolators.inOut());
      interpolator.setFractions(fractions);
      return interpolator;
   }

   public static FractionInterpolator pathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2, float... fractions) {
      FractionInterpolator interpolator = new FractionInterpolator(PathInterpolatorFactory.create(controlX1, controlY1, controlX2, controlY2));
      interpolator.setFractions(fractions);
      return interpolator;
   }

   @Override
   public float getInterpolation(float input) {
      // With zero or one fraction there is no segment, so the raw input goes straight to the
      // wrapped interpolator.
      if (this.fractions.length > 1) {
         int i = 0;

         // Interpolates within the first segment of consecutive fractions that contains the input.
         for (; i < this.fractions.length - 1; i++) {
            float start = this.fractions[i];
            float end = this.fractions[i + 1];
            float range = end - start;
            if (input >= start && input <= end) {
               // The input is rescaled to 0..1 within the segment, eased, then mapped back. For
               // fractions {0, 0.5, 1} and input 0.25: range is 0.5, local input is 0.5, and the
               // result is f(0.5) * 0.5 + 0.
               return this.timeInterpolator.getInterpolation((input - start) / range) * range + start;
            }
         }
      }

      // Also reached when the input lies in no segment. For fractions {0.2, 0.6} and input 0.8, it
      // returns f(0.8).
      return this.timeInterpolator.getInterpolation(input);
   }

   public void setFractions(float... fractions) {
      this.fractions = fractions;
   }
}
