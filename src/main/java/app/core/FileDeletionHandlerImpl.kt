package app.core

/** The name [FileDeletionLoop] knows [FileDeletionHandler] by. */
internal typealias FileDeletionHandlerImpl = FileDeletionHandler
