package app.core

/** The system services a unit reads, under the name the offer unit gives them. */
typealias ServiceProvider = SystemServiceAccessor
