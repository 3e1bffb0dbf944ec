/*
 * Draws a Material shape corner as a circular arc whose size is radiusRatio times the
 * interpolation factor; the radius argument is not used.
 */
package app.core;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

import kotlin.jvm.internal.Intrinsics;

public final class ArcCornerTreatment extends CornerTreatment {
   public final float radiusRatio;

   public ArcCornerTreatment(float radiusRatio) {
      this.radiusRatio = radiusRatio;
   }

   @Override
   public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
      Intrinsics.checkNotNullParameter(shapePath, "shapePath");
      // The arc is centred on the corner point, starts at (0, size) at 90 degrees and sweeps back
      // by angle. With ratio 20, interpolation 0.5 and a 90-degree corner, it runs from (0, 10) to
      // (10, 0).
      float cornerSizePct = this.radiusRatio * interpolation;
      shapePath.reset(0.0F, cornerSizePct, 180.0F, 180.0F - angle);
      shapePath.addArc(-cornerSizePct, -cornerSizePct, cornerSizePct, cornerSizePct, 90.0F, -angle);
   }
}
