package app.core

/** Builder of the signup unit that the logged-out screen opens, a new component graph each time. */
class LoggedOutComponentNavigator(component: ApplicationDependencies) : CallBuilder<ApplicationDependencies>(component) {
    override fun build(): Router<*, *> = SignupUnitComponent(SignupInteractor(), SignupUiState(), parentDependency).router
}
