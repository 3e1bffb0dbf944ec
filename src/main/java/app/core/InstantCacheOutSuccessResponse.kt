package app.core

/**
 * The message is read from the JSON field named "message".
 */
data class InstantCacheOutSuccessResponse(@JsonName("message") val message: String) : BaseResponse()
