package app.core

/** Opens the uploader unless a documents change request is pending (see EditDocumentInfoCollector). */
typealias CompleteDocumentStatusCollector = EditDocumentInfoCollector
