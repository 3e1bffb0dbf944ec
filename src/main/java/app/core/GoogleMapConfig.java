/*
 * Map options that carry the resource id of a map style.
 */
package app.core;

public final class GoogleMapConfig extends MapOptions {
    public final int mapStyleResource;

    public GoogleMapConfig(int mapStyleResource) {
        this.mapStyleResource = mapStyleResource;
    }

    public final int getMapStyleResource() {
        return this.mapStyleResource;
    }
}
