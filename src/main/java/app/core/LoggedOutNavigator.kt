package app.core

/**
 * Builder of the login (OTP) unit that the logged-out screen opens.
 */
class LoggedOutNavigator(component: ApplicationDependencies) : CallBuilder<ApplicationDependencies>(component) {
    override fun build(): Router<*, *> = throw IllegalStateException("The OTP unit is not in the build")
}
