package app.core

/** A stream a unit reads its attach requests or its view's inputs from. */
typealias AttachFlow<T> = kotlinx.coroutines.flow.Flow<T>
