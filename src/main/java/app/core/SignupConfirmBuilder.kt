package app.core

/** Builds the signup's confirm step, listing every field the signup holds. */
class SignupConfirmBuilder(parentDependency: FeatureRouterDependencies) : CallBuilder<FeatureRouterDependencies>(parentDependency) {
    override fun build(): SignupConfirmRouter = SignupConfirmUnitComponent(
        SignupConfirmPresenter(),
        SignupConfirmState(signupMap = HashMap(parentDependency.signupRepository().signupMap)),
        parentDependency,
    ).router
}
