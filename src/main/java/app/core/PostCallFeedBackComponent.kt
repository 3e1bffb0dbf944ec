/*
 * Graph of the post-call feedback, made by its one-method Factory from the controller, the
 * navigation params and the parent's dependencies. router() returns the step's router.
 */
package app.core

/** The post-call feedback's graph. */
interface PostCallFeedBackComponent : Component2<PostCallFeedBackController, CallDataProvider> {
    fun router(): PostCallFeedBackInteractorComponent

    fun interface Factory {
        fun create(
            controller: PostCallFeedBackController,
            navigationParams: NavigationParams,
            parentDependency: ParentDependency,
            parentDependencies: ParentDependencies,
        ): PostCallFeedBackComponent
    }
}
