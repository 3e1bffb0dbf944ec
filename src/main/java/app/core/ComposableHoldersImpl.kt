/*
 * Keeps each container's holders in a snapshot list inside a snapshot map, so composables that
 * read holders recompose on every add or remove.
 */
package app.core

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList

open class ComposableHoldersImpl : ComposableHolders {
    private val containers = mutableStateMapOf<String, SnapshotStateList<ComposableHolder>>()

    /**
     * Only add creates a container; remove and holders leave an unknown name unregistered.
     */
    private fun container(containerName: String): SnapshotStateList<ComposableHolder> =
        containers.getOrPut(containerName) { mutableStateListOf() }

    override fun add(containerName: String, holder: ComposableHolder) {
        container(containerName).add(holder)
    }

    override fun remove(containerName: String, holder: ComposableHolder) {
        // Removes only the first equal holder, and does nothing for a container that does not
        // exist yet.
        containers[containerName]?.remove(holder)
    }

    /**
     * An unknown name yields an empty list.
     */
    override fun holders(containerName: String): List<ComposableHolder> = containers[containerName] ?: emptyList()
}
