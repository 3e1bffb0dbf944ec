package app.core

/** A map event (FaceEvent) under the name the map commands use. */
typealias MapEvent = FaceEvent
