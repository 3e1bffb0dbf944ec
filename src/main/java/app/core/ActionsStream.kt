package app.core

/** A unit's action stream under the name the signup's interactor uses. */
typealias ActionsStream<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
