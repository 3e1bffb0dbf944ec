package app.core

/** The register-init answer under the name the interactor uses. */
typealias WebAuthRegisterInitResponse = RegisterRequestBody
