package app.core

/** Another name of [ComposableHolderWrapper]. */
typealias ComposableHolderWrapperImpl = ComposableHolderWrapper
