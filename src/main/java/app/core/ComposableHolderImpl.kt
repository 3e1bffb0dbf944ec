package app.core

/** Another name of [ComposableHoldersImpl]. */
class ComposableHolderImpl : ComposableHoldersImpl()
