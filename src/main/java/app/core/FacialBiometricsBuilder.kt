package app.core

/** Builds the face check unit (on-boarding, selfie, live face scan), a new component graph each time. */
class FacialBiometricsBuilder(parentDependency: FacialBiometricsDependencies) : CallBuilder<FacialBiometricsDependencies>(parentDependency) {
    override fun build(): FacialBiometricsRouter =
        FacialBiometricsComponent.factory().create(
            FacialBiometricsInteractor(),
            FacialBiometricsUiArgs(),
            parentDependency,
            CoreComponentHolder.getComponentOrThrow(),
            AppComponentHolder.getNetworkComponentOrThrow(),
        ).router()
}
