package app.core

/** Builds the on-boarding page of the face check's current step, a new component graph each time. */
class FaceOnBoardingBuilder(parentDependency: FacialOnBoardingDependencies) : CallBuilder<FacialOnBoardingDependencies>(parentDependency) {
    override fun build(): OnBoardingRouter =
        FaceOnBoardingComponent(
            parentDependency,
            FacialOnBoardingFragment(),
            FaceOnBoardingUiState(onBoardingType = parentDependency.faceRepository().onBoardingType),
        ).router()
}
