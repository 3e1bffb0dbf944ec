package app.core

/** Builds the full-screen picture unit: a new component graph, interactor and state on each call. */
class FullScreenImageBuilder(parentDependency: FullScreenImageDependencies) : CallBuilder<FullScreenImageDependencies>(parentDependency) {
    override fun build(): FullScreenImageRouter =
        FullScreenImageComponent.create(FullScreenImageInteractor(), FullScreenImageUiState(), parentDependency).router()
}
