/*
 * Map action that, when executed against a map view controller, removes the polygon whose id it
 * holds. The id can be changed through the setter before execution.
 */
package app.core;

public final class RemovePolygonAction extends PolygonAction {

    public int polygonId;

    public RemovePolygonAction(int polygonId, int id) {
        super(id);
        this.polygonId = polygonId;
    }

    @Override
    public void execute(MapViewController mapView) {
        // A null mapView fails here with an exception instead of reaching removePolygon.
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.removePolygon(this.polygonId);
    }

    public final int getPolygonId() {
        return this.polygonId;
    }

    public final void setPolygonId(int i) {
        this.polygonId = i;
    }
}
