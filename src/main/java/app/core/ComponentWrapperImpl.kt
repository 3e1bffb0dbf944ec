package app.core

/** The document uploader's builder, under the name the document-info module makes it by. */
typealias ComponentWrapperImpl = DocumentUploaderBuilder
