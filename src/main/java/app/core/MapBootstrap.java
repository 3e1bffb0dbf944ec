package app.core;

/**
 * A map engine (Google, Huawei or Mapbox) as the map screen uses it: the layout that holds its
 * map view, its options, how it reports why the camera moved, and its start-up.
 */
public interface MapBootstrap {
    int mapLayoutResID();

    MapOptions mapOptions();

    MoveReasonProvider moveActualReasonWrapper();

    void init();
}
