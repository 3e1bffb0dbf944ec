package app.core

/** The post-ride events as the post-ride unit collects them. */
typealias DCollector<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
