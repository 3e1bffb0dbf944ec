package app.core

/**
 * Builder of the signup unit that the logged-out screen opens. The signup unit's files are not in
 * the build yet (left-out.txt), so there is no unit to build.
 */
class LoggedOutComponentNavigator(component: ApplicationDependencies) : CallBuilder<ApplicationDependencies>(component) {
    override fun build(): Router<*, *> = throw IllegalStateException("The signup unit is not in the build")
}
