package app.core

/** The document uploader's builder, under the name the document-info router takes it by. */
typealias ComponentWrapper = DocumentUploaderBuilder
