package app.core

import cab.snapp.driver.units.aboutus.network.BalyNetworkAboutUsApiService

/** The about-us unit's data: the about text from the server. */
class AboutUsDataProvider : DataSourceHolder() {
    lateinit var aboutUsApiService: BalyNetworkAboutUsApiService

    suspend fun getAbout(): AboutContentSource = withDispatcherAndErrorHandler { aboutUsApiService.getAbout() }
}

/** The name the about-us presenter gives its data provider. */
typealias AboutUsInteractor = AboutUsDataProvider
