package app.core

/** The in-ride state producer's scope lambda, kind 4 of the same R8 group as InteractorActionBinder. */
typealias InRideEventReducer = InteractorActionBinder
