package app.core

/** Another name of [ComposableHolderImpl]. */
typealias KComposableHolder = ComposableHolderImpl
