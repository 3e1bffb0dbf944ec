package app.core

/** A repository that keeps state while its unit lives: [save] writes it back, [release] lets go of it. */
interface ManagedStore {
    fun save()

    fun release()
}
