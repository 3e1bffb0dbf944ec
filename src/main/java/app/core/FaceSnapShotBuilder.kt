package app.core

/** Builds the selfie step, a new component graph each time. */
class FaceSnapShotBuilder(parentDependency: FaceSnapShotDependencies) : CallBuilder<FaceSnapShotDependencies>(parentDependency) {
    override fun build(): PermissionRouter =
        SnapShotComponent(parentDependency, SnapShotPresenter(), FaceSnapShotState()).router()
}
