package app.core

/** The ride calls' position under the name the finish request gives it. */
typealias Location2 = Location
