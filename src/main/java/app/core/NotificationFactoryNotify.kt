package app.core

/**
 * App calls prepare() before it builds each notification channel; there is nothing to set up
 * beforehand, so it does nothing.
 */
object NotificationFactoryNotify {
    fun prepare() {}
}
