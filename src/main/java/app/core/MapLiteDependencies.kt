package app.core

import cab.snapp.driver.ride.repositories.OfferRepository

/** What the map lite takes from the dashboard: its map and the driver's position. */
interface MapLiteDependencies {
    fun mapModule(): MapModule

    fun locationUtil(): LocationUtil

    fun mapRepository(): MapEntityStore

    fun offerRepository(): OfferRepository

    fun sharedPreferencesManager(): SharedPreferencesManager
}
