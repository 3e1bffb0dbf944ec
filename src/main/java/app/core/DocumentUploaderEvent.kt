package app.core

/** The document uploader's view events, under the name its view uses. */
typealias DocumentUploaderEvent = DocumentUploaderAction
