package app.core

/** The flow an Android receiver publishes its actions into. */
typealias EventPublisher<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
