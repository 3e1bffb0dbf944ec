package app.core

/**
 * A unit's named containers: each name holds the composables of the children attached into it,
 * in attach order (the last one drawn on top). Reads are Compose snapshot state, so a container
 * being drawn follows every change.
 */
interface ComposableHolders {
    fun add(containerName: String, holder: ComposableHolder)

    fun remove(containerName: String, holder: ComposableHolder)

    fun holders(containerName: String): List<ComposableHolder>
}
