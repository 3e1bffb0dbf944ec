package app.core

/** A holder of a config entity: [save] writes what it holds back to the config manager, [release] stops following it. */
interface ManagedStore {
    fun save()

    fun release()
}
