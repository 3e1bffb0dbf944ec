package app.core

import javax.inject.Inject

/**
 * What the logged-out screen reads: the locales the config allows and the signup web page.
 */
class LoggedOutDataProvider @Inject constructor(
    private val configManagerApi: ConfigManagerApi,
) : DataSourceHolder() {

    @Inject
    lateinit var supportedLocalesRepository: LocaleSelectionHandler

    /** The config's locale tags (e.g. "ar-IQ", "ku-IQ"); null before the config names them. */
    fun supportedLocales(): List<String>? = supportedLocalesRepository.get()?.supportedLocales

    /**
     * The web page of the digital signup. No config key in the app names it yet, so it is null
     * and the screen keeps its signup link hidden.
     */
    val digitalSignupUrl: String?
        get() = null
}
