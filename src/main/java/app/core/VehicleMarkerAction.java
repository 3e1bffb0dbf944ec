/*
 * Map action that adds one vehicle marker to a MapView when executed; its order goes to the
 * MapAction base class. The mutable fields hold position, icon, anchor, rotation, alpha, tag and
 * minimum zoom level. execute reads their current values, so setters called before execution
 * change the marker that gets added. The full constructor rejects a null icon or tag, and the mask
 * constructor supplies a default minZoomLevel.
 */
package app.core;

public final class VehicleMarkerAction extends MapAction {
    public double latitude;
    public double longitude;
    public BitmapProvider icon;
    public float anchorX;
    public float anchorY;
    public float rotation;
    public float alpha;
    public String markerTag;
    public float minZoomLevel;

    public VehicleMarkerAction(int order, double latitude, double longitude, BitmapProvider icon, float anchorX, float anchorY, float rotation, float alpha, String markerTag, float minZoomLevel, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 512 of the mask is set, minZoomLevel becomes -1.0f whatever was passed; no
        // other bit is checked. For example, i = 512 with 3.0f gives -1.0f, while i = 0 keeps
        // 3.0f.
        this(order, latitude, longitude, icon, anchorX, anchorY, rotation, alpha, markerTag, (i & 512) != 0 ? -1.0f : minZoomLevel);
    }

    @Override
    public void execute(MapView mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        MarkerManager markerManager = mapView.markerManager();
        // When the map view has no marker manager, execute does nothing.
        if (markerManager != null) {
            markerManager.addVehicleMarker(latitude, longitude, icon, anchorX, anchorY, rotation, alpha, markerTag, minZoomLevel);
        }
    }

    public final float getAlpha() {
        return alpha;
    }

    public final void setAlpha(float f) {
        alpha = f;
    }

    public final void setIcon(BitmapProvider bitmapProvider) {
        // The icon and tag setters reject null, like the constructor; the numeric setters accept
        // any value.
        Intrinsics.checkNotNullParameter(bitmapProvider, "<set-?>");
        icon = bitmapProvider;
    }

    public final void setLatitude(double d) {
        latitude = d;
    }

    public final void setLongitude(double d) {
        longitude = d;
    }

    public final void setRotation(float f) {
        rotation = f;
    }

    public final void setMarkerTag(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        markerTag = str;
    }

    public final void setMinZoomLevel(float f) {
        minZoomLevel = f;
    }

    public VehicleMarkerAction(int order, double latitude, double longitude, BitmapProvider icon, float anchorX, float anchorY, float rotation, float alpha, String markerTag, float minZoomLevel) {
        super(order);
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(markerTag, "markerTag");
        this.latitude = latitude;
        this.longitude = longitude;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.rotation = rotation;
        this.alpha = alpha;
        this.markerTag = markerTag;
        this.minZoomLevel = minZoomLevel;
    }

    public final float getAnchorX() {
        return anchorX;
    }

    public final void setAnchorX(float f) {
        anchorX = f;
    }

    public final BitmapProvider getIcon() {
        return icon;
    }

    public final float getAnchorY() {
        return anchorY;
    }

    public final void setAnchorY(float f) {
        anchorY = f;
    }

    public final float getMinZoomLevel() {
        return minZoomLevel;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final float getRotation() {
        return rotation;
    }

    public final String getMarkerTag() {
        return markerTag;
    }
}
