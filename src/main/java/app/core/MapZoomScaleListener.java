/*
 * Drives map zoom from pinch gestures. previousSpan holds the finger span from the last scale
 * event, and -1 means none yet. Begin and end reset it. The first onScale of a gesture only
 * records the span, and each later one asks MapBoxView for a zoom level from the old and new
 * spans, applies it and stores the new span.
 */
package app.core;

import android.view.ScaleGestureDetector;

import cab.snapp.mapmodule.mapbox.ui.MapBoxView;

public final class MapZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
   public final MapBoxView mapBoxView;
   public float previousSpan;

   public MapZoomScaleListener(MapBoxView mapBoxView) {
      this.mapBoxView = mapBoxView;
      this.previousSpan = -1.0F;
   }

   @Override
   public boolean onScale(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
      // For spans of 200 and then 260, the first call records 200 and the second zooms using (200,
      // 260) before storing 260.
      if (this.previousSpan == -1.0F) {
         this.previousSpan = detector.getCurrentSpan();
      } else {
         float previousSpan = this.previousSpan;
         float currentSpan = detector.getCurrentSpan();
         MapBoxView mapBoxView = this.mapBoxView;
         MapBoxView._access$zoom(mapBoxView, MapBoxView._access$getZoomLevel(mapBoxView, previousSpan, currentSpan));
         this.previousSpan = detector.getCurrentSpan();
      }

      // Returning false reports the event to the detector as not handled.
      return false;
   }

   @Override
   public boolean onScaleBegin(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
      this.previousSpan = -1.0F;
      return true;
   }

   @Override
   public void onScaleEnd(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
      this.previousSpan = -1.0F;
   }
}
