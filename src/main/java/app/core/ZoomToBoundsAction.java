/*
 * Map action that zooms one map to fit points given as parallel latitude and longitude lists, plus
 * padding, and always reports that it animates. execute() pairs the two lists index by index into
 * LatLng2 points and hands them to the controller. The setters can replace the lists or the
 * padding before execute() runs.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ZoomToBoundsAction extends MapAction {

    /**
     * Paired with longitudes by index; both lists must be the same size for execute() to act.
     */
    public List<Double> latitudes;

    public List<Double> longitudes;
    /**
     * Passed unchanged to zoomToBoundingBox.
     */
    public int padding;

    public ZoomToBoundsAction(int mapId, List<Double> latitudes, List<Double> longitudes, int padding) {
        super(mapId);
        Intrinsics.checkNotNullParameter(latitudes, "latitudes");
        Intrinsics.checkNotNullParameter(longitudes, "longitudes");
        this.latitudes = latitudes;
        this.longitudes = longitudes;
        this.padding = padding;
    }

    @Override
    public boolean doesItIncludeAnimation() {
        return true;
    }

    public final List<Double> getLatitudes() {
        return this.latitudes;
    }

    public final List<Double> getLongitudes() {
        return this.longitudes;
    }

    public final int getPadding() {
        return this.padding;
    }

    /**
     * Null lists are rejected here just as in the constructor.
     */
    public final void setLatitudes(List<Double> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.latitudes = list;
    }

    public final void setLongitudes(List<Double> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.longitudes = list;
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }

    @Override
    public void execute(MapViewController mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        // Needs matching coordinate lists with at least two points to form a bounding box
        if (this.longitudes.size() != this.latitudes.size() || this.latitudes.size() < 2) {
            // Mismatched or short lists return without touching the map, for example three
            // latitudes with two longitudes, or a single point.
            return;
        }
        // Example: latitudes [35.7, 35.8] and longitudes [51.3, 51.4] give the points (35.7, 51.3)
        // and (35.8, 51.4).
        ArrayList arrayList = new ArrayList();
        int size = this.latitudes.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(new LatLng2(this.latitudes.get(i).doubleValue(), this.longitudes.get(i).doubleValue()));
        }
        mapView.zoomToBoundingBox(getMapId(), arrayList, this.padding);
    }
}
