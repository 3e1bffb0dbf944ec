package app.core

import cab.snapp.driver.R

/** The Google map engine; the Maps SDK needs no start-up call of its own. */
class GoogleMapModule(private val config: GoogleMapConfig) : MapBootstrap {
    private val moveReasonProvider = ActualReasonMapper()

    override fun mapLayoutResID(): Int = R.layout.view_google_map

    override fun mapOptions(): MapOptions = config

    override fun moveActualReasonWrapper(): MoveReasonProvider = moveReasonProvider

    override fun init() {
    }
}
