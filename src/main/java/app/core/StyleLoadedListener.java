package app.core;

import cab.snapp.mapmodule.mapbox.ui.MapBoxView;

import com.mapbox.mapboxsdk.maps.Style;

/**
 * Forwards a loaded map style to its {@link MapBoxView}.
 */
public final class StyleLoadedListener implements Style.OnStyleLoaded {
  private final MapBoxView mapView;

  public StyleLoadedListener(final MapBoxView mapView) {
    this.mapView = mapView;
  }

  @Override
  public final void onStyleLoaded(Style style) {
    // Runs once the map has finished loading a style and passes that style on unchanged.
    mapView.handleStyleLoaded(style);
  }
}
