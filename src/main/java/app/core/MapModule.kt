package app.core

/** The map of the app's screens, drawn by the engine [map]. */
class MapModule(val map: MapBootstrap)
