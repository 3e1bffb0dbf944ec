package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.supportedLocales.SupportedLocalesEntity

/**
 * The locales the boot config allows ("supported_locales").
 */
class LocaleSelectionHandler(
    private val configManagerApi: ConfigManagerApi,
    private val networkLocaleProvider: NetworkLocaleProvider,
) {
    fun get(): SupportedLocalesEntity? =
        configManagerApi.getEntity(SupportedLocalesEntity::class, SupportedLocalesEntity::newInstance)
}
