package app.core

/** Obfuscated name of [MessageType]. */
typealias fR1 = MessageType
