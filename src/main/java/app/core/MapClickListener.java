/*
 * Turns Mapbox map taps into MapClickEvent objects holding the view's id and the tap's latitude
 * and longitude. The events are published through the view's map module.
 */
package app.core;

import cab.snapp.mapmodule.mapbox.ui.MapBoxView;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class MapClickListener implements MapboxMap.OnMapClickListener {
    public final MapBoxView mapView;

    public MapClickListener(MapBoxView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final boolean onMapClick(LatLng point) {
        int initMarker = MapBoxView.classInitMarker;
        Intrinsics.checkNotNullParameter(this.mapView, "this$0");
        Intrinsics.checkNotNullParameter(point, "point");
        MapClickEvent clickEvent = new MapClickEvent( this.mapView.getId(), point.getLatitude(), point.getLongitude());
        this.mapView.getMapModule().publishEvent(clickEvent);
        // Returning true reports the click as handled to Mapbox, so listeners registered later are
        // not called for it.
        return true;
    }
}
