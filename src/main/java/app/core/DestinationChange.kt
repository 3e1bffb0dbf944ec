package app.core

/** A destination change made by the back office: BOChangeDestinationInfo. */
typealias DestinationChange = BOChangeDestinationInfo
