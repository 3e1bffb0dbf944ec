package app.core

/** Base of the backend's responses. */
open class BaseResponse
