package app.core

/** A unit's [ComposableHolders] as its view sees them. */
class ComposableHolderWrapper(private val composableHolders: ComposableHolders) : NavigatorContainer {
    override fun holders(containerName: String): List<ComposableHolder> = composableHolders.holders(containerName)
}
