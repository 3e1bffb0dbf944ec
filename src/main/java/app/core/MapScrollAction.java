/*
 * A map action that carries mutable x and y scroll offsets and always reports that it includes
 * animation. execute rejects a null mapView and calls scrollMap with the current values.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;


public final class MapScrollAction extends MapAction {
    public float x;
    public float y;

    /**
     * i is passed to MapAction unchanged, and the setters change x and y for any later execute.
     */
    public MapScrollAction(int i, float x, float y) {
        super(i);
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final void setY(float y) {
        this.y = y;
    }

    @Override
    public boolean doesItIncludeAnimation() {
        return true;
    }

    @Override
    public void execute(MapView mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.scrollMap(this.x, this.y);
    }
}
