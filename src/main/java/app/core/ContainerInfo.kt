package app.core

/** A named container of another unit's [composableHolders], for attaching a child there. */
data class ContainerInfo(val composableHolders: ComposableHolders, val containerName: String)
