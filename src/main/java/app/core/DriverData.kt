package app.core

/** The post-ride data under the name the post-ride component gives it. */
typealias DriverData = DataStore
