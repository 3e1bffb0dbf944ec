package app.core

/**
 * The network layer's shared state: the settings that AnnotationUtils changes and the delegates
 * of NetworkConfigHolder.
 */
object NetworkConfigStore {
    val config = AnnotationConfigBuilder()
    val networkHeaders: DefaultHeaderProvider = AnnotationHeaderRegistry.INSTANCE
    val networkUrlPath: NetworkUrlPath = PathRegistry
    val authenticatorHolder: AuthenticatorHolder = config
}
