package app.core

/** The finished ride's income as the feedback sheet shows it: the post-ride data. */
typealias Fares = DataStore
