package app.core

/**
 * Builder of the login (OTP) unit that the logged-out screen opens. Dev builds skip the
 * app-check token; their code request carries the test token instead (OtpDataProvider).
 */
class LoggedOutNavigator(component: ApplicationDependencies) : CallBuilder<ApplicationDependencies>(component) {
    override fun build(): Router<*, *> = OtpComponent.factory().create(
        OtpInteractor(OtpPermissionListener(), skipAppCheck = EndpointConfigManager.isDevVersion()),
        OtpViewState(),
        parentDependency,
    ).router()
}
