/*
 * Map action that unlocks the given MapView; the int goes straight to MapAction.
 */
package app.core;

public final class UnlockMapAction extends MapAction {
    public UnlockMapAction(int i) {
        super(i);
    }

    @Override
    public void execute(MapView mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.setMapLocked(false);
    }
}
