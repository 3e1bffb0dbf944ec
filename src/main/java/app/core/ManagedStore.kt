package app.core

/** A store of config-backed state: [release] stops following the config, [save] writes the state back. */
interface ManagedStore {
    fun release()

    fun save()
}
