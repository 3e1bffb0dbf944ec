package app.core

/** Starts the system's passkey creation for [username] with the server's [options]. */
internal suspend fun CreatePasskeyPresenter.CreatePasskeyRegistration(username: String, options: RegisterRequestBody) =
    CreatePasskeyRegistration(this, username, options)()
