/*
 * Invoking an instance passes the stored username and password to the interactor's requestLogin.
 */
package app.core

class OtpLoginClickAction(
    private val interactor: OTPInteractor,
    private val username: String,
    private val password: String
) {
    suspend operator fun invoke() = interactor.requestLogin(username, password)
}
