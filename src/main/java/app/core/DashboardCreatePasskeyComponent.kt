package app.core

/**
 * Builds the create-passkey unit that the dashboard opens, a new component graph each time; in
 * dialog mode ([build] with true) it was opened right after login.
 */
class DashboardCreatePasskeyComponent(parentDependency: SharedComponent) : CallBuilder<SharedComponent>(parentDependency) {
    override fun build(): PasskeyRouter = build(false)

    fun build(isDialogMode: Boolean): PasskeyRouter =
        DaggerCreatePasskeyComponent.factory().create(
            CreatePasskeyPresenter(isDialogMode),
            CreatePasskeyUiState(processError = false, loading = false),
            parentDependency,
            AppComponentHolder.getNetworkComponentOrThrow(),
        ).router()
}
