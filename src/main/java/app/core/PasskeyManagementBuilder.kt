package app.core

/** Builds the passkey management unit that the dashboard opens, a new component graph each time. */
class PasskeyManagementBuilder(parentDependency: PasskeyDependencies) : CallBuilder<PasskeyDependencies>(parentDependency) {
    override fun build(): PasskeyManagementRouter =
        DaggerNavigationComponent.factory().create(PasskeyManagementInteractor(), PasskeyManagementState(), parentDependency).router()
}
