package app.core

/** Another name of [ComposableHolderWrapper]. */
typealias ComposableHoldersWrapper = ComposableHolderWrapper
