package app.core

/**
 * Puts one router's child composables into containers: its own [composableHolders] by name, or
 * another unit's through a [ContainerInfo]. Entries are kept in attach order; remove takes the
 * latest entry of that container. While inactive the entries are withdrawn from their containers
 * and they come back when active again.
 */
class ComposableContainerManager(private val composableHolders: ComposableHolders) {
    private class Entry(val holders: ComposableHolders, val containerName: String, val holder: ComposableHolder)

    private val entries = ArrayList<Entry>()
    private var active = false

    operator fun set(containerName: String, holder: ComposableHolder) = put(Entry(composableHolders, containerName, holder))

    operator fun set(containerInfo: ContainerInfo, holder: ComposableHolder) =
        put(Entry(containerInfo.composableHolders, containerInfo.containerName, holder))

    fun remove(containerName: String) = remove(composableHolders, containerName)

    fun remove(containerInfo: ContainerInfo) = remove(containerInfo.composableHolders, containerInfo.containerName)

    fun setActive(active: Boolean) {
        if (this.active == active) return
        this.active = active
        entries.forEach { if (active) it.holders.add(it.containerName, it.holder) else it.holders.remove(it.containerName, it.holder) }
    }

    private fun put(entry: Entry) {
        entries.add(entry)
        if (active) entry.holders.add(entry.containerName, entry.holder)
    }

    private fun remove(holders: ComposableHolders, containerName: String) {
        val entry = entries.lastOrNull { it.holders === holders && it.containerName == containerName } ?: return
        entries.remove(entry)
        holders.remove(containerName, entry.holder)
    }
}
