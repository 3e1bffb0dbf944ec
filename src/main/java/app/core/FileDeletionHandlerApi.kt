package app.core

/** The name [FileDeletionHandler] implements [FileDeletionManager] under. */
typealias FileDeletionHandlerApi = FileDeletionManager
