package app.core

/** The FIDO2 registration requester under the name the components use. */
typealias PasskeyRepositoryImpl = FidoRepositoryImpl
