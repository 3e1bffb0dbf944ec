package app.core

/** [withDispatcherAndErrorHandlerAndErrorType] with the error's data type named as a type argument. */
@JvmName("withDispatcherAndErrorHandlerAndErrorTypeOf")
suspend fun <E, R> withDispatcherAndErrorHandlerAndErrorType(errorType: Class<E>, block: suspend () -> R): R =
    withDispatcherAndErrorHandlerAndErrorType(errorType as Class<*>?, block)
