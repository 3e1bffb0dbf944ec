package app.core

/**
 * Singleton that forwards every call to the delegates taken from NetworkConfigStore. It adds
 * nothing of its own.
 *
 * The three delegates are read once, when the object is first used. Replacing them in
 * NetworkConfigStore afterwards has no effect here.
 */
object NetworkConfigHolder :
    DefaultHeaderProvider by NetworkConfigStore.networkHeaders,
    NetworkUrlPath by NetworkConfigStore.networkUrlPath,
    AuthenticatorHolder by NetworkConfigStore.authenticatorHolder
