package app.core

/** Something the map module does to its map view [mapId] (see MapModule.executeCommand). */
abstract class MapCommand(val mapId: Int) {
    /** The module running this command; set just before [execute]. */
    lateinit var mapModule: MapModule

    abstract fun execute(mapView: AbstractMapView)

    open fun doesItIncludeAnimation(): Boolean = false
}
