package app.core

/** A store whose owner ends it: [release] stops its work, [save] keeps its current value. */
interface ManagedStore {
    fun release()

    fun save()
}
