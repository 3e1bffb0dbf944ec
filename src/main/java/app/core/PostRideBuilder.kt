package app.core

/** Builds the post-ride container unit: a new component, interactor and state each time. */
class PostRideBuilder(parentDependency: PostRideParentDependencies) : CallBuilder<PostRideParentDependencies>(parentDependency) {
    override fun build(): PostRideRouter = PostRideComponentImpl(parentDependency, PostRideInteractor(), PostRideUiState()).router
}
