package app.core

/** Holds the map engine chosen at start, for the units that draw maps later. */
class MapReferenceHolder<T> {
    var reference: T? = null
}
