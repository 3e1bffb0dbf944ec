package app.core

/**
 * A repository that keeps config entities in memory while its unit lives: [save] writes what it
 * holds back to the config, [release] ends its subscriptions.
 */
interface ManagedStore {
    fun save()

    fun release()
}
