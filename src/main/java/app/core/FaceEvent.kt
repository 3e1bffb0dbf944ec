package app.core

/** Something that happened on the map view [mapId]; [type] tells what (2000: the camera moved). */
open class FaceEvent(val mapId: Int, val type: Int)
