package app.galdeto.dehkhoda.internal.utils

/**
 * When a provider's texts are loaded from the cache: at once and on every dictionary change
 * (Eagerly), or on a dictionary change only once it has been loaded (Lazily).
 */
enum class CacheStarted {
    Eagerly,
    Lazily,
}
