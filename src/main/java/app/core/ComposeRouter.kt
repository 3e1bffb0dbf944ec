/*
 * Hosts child routers inside Compose containers. Each attached child gets a composable holder,
 * stored either under a plain container name or under a ContainerInfo, and that target is
 * remembered by the child's tag so that replace and detach reach the same slot. Showable children
 * are read through a provider lambda, while legacy view routers are converted once through the
 * legacy view support. An interactor attach is deferred while there is no presenter and is
 * replayed by recreateViews. Activity state toggles the holder manager, and release calls cascade
 * to the children.
 */
package app.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import cab.snapp.arch2.android.BaseRouter

/**
 * Base class of composable routers that attaches children into composable containers and
 * releases their resources.
 *
 * @param R The view router type that manages current view controller
 * @param I The interactor type that manages current router's business logic
 */
open class ComposeRouter<R : BaseRouter<R, I>, I : Interactor2<I, R, out BaseView, *>> :
    BaseRouter<R, I>, ShowableRouter {

    /**
     * Container target of each attached child, keyed by the child's tag.
     */
    private val containerByTag: MutableMap<String, ContainerTarget> = mutableMapOf()
    /**
     * Built on first access and then reused; the attach hooks and release calls all reach it
     * through getAndroidLegacyViewSupport.
     */
    private val composeLegacyViewSupport: LegacyViewSupport by lazy { LegacyViewSupportImpl(this) }
    private val composableHolders: ComposableHolders
    private val composableHolderManager: ComposableContainerManager
    /**
     * Interactor attach calls postponed until a presenter exists; they run in [recreateViews].
     */
    private val pendingAttachCallbacks = ArrayList<() -> Unit>()

    /**
     * Creates a new router with the given tag.
     *
     */
    @JvmOverloads
    constructor(
        component: Component2<in I, *>,
        interactor: I,
        tag: String,
        composableHolders: ComposableHolders,
        childBuildersList: List<ChildBuilder<*>> = emptyList(),
    ) : super(component, interactor, tag, childBuildersList) {
        this.composableHolders = composableHolders
        this.composableHolderManager = ComposableContainerManager(composableHolders)
    }

    /**
     * Creates a new router without an explicit tag.
     *
     */
    @JvmOverloads
    constructor(
        component: Component2<in I, *>,
        interactor: I,
        composableHolders: ComposableHolders,
        childBuildersList: List<ChildBuilder<*>> = emptyList(),
    ) :
        super(component, interactor, childBuildersList) {
        this.composableHolders = composableHolders
        composableHolderManager = ComposableContainerManager(composableHolders)
    }

    /**
     * Returns the base result unchanged; the legacy support is notified only when the base
     * accepted the child.
     */
    final override fun onChildAttached(child: Router<*, *>) = super.onChildAttached(child).also { isAttached ->
        if (isAttached) {
            getAndroidLegacyViewSupport().childAttached(child)
        }
    }

    override fun attachChild(router: ShowableNavigator<*, *>, containerName: String): String? {
        return attachRouter(router = router, target = ContainerTarget.Default(containerName))
    }

    override fun attachChild(router: ShowableNavigator<*, *>, containerInfo: ContainerInfo): String? {
        return attachRouter(router = router, target = ContainerTarget.WithAnotherContainerHolders(containerInfo))
    }

    /**
     * The target recorded at attach decides which holder slot is cleared; a tag that attachRouter
     * never recorded makes the !! lookup throw.
     */
    final override fun detachChild(childTag: String): Router<*, *>? {
        return super.detachChild(childTag)?.also { router ->
            val name = containerByTag[router.tag]!!
            when (name) {
                is ContainerTarget.Default -> composableHolderManager.remove(name.containerName)
                is ContainerTarget.WithAnotherContainerHolders -> composableHolderManager.remove(name.containerInfo)
            }
        }
    }

    /**
     * Swaps the holder in the child's existing slot for a fixed composable; the tag must already
     * be recorded in containerByTag.
     */
    override fun replaceRouterComposable(routerTag: String, view: @Composable () -> Unit) {
        val name = containerByTag[routerTag]!!
        putContainerHolder(
            target = name,
            holder = ComposableHolder.InstanceComposableHolder(view)
        )
    }

    /**
     * The interactor is notified first, then a new presenter and the child views are built (which
     * replays deferred attaches), then the base recreate runs with the bundle. The returned lambda
     * calls getShowable each time it runs.
     */
    override fun createNewComposable(bundle: Bundle?): @Composable () -> Unit {
        interactor.onRecreate()
        recreateViews(null)
        recreate(bundle)
        return {
            getShowable()?.View()
        }
    }

    /**
     * Returns the child's tag, or null when the base refuses the child. The cast throws if the
     * navigator is not a Router, and a router that is neither showable nor legacy is still
     * recorded but gets no holder.
     */
    private fun attachRouter(router: ShowableNavigator<*, *>, target: ContainerTarget): String? {
        val child = router as Router<*, *>
        return if (onChildAttached(child)) {
            router.also {
                when (it) {
                    is ShowableRouter -> {
                        // The holder gets a lambda rather than the current showable, so the value
                        // is read only when that lambda runs.
                        putContainerHolder(
                            target = target,
                            holder = ComposableHolder.ProviderComposableHolder({ it.getShowable() })
                        )
                    }

                    is LegacyViewRouter -> {
                        putContainerHolder(
                            target = target,
                            holder = ComposableHolder.InstanceComposableHolder(getAndroidLegacyViewSupport().getComposableView(it))
                        )
                    }
                }
            }
            containerByTag[child.tag] = target
            child.tag
        } else {
            null
        }
    }

    private fun putContainerHolder(target: ContainerTarget, holder: ComposableHolder) {
        when (target) {
            is ContainerTarget.Default -> composableHolderManager[target.containerName] = holder
            is ContainerTarget.WithAnotherContainerHolders -> composableHolderManager[target.containerInfo] = holder
        }
    }

    override fun onActive() {
        super.onActive()
        composableHolderManager.setActive(true)
    }

    override fun onDeactive() {
        super.onDeactive()
        composableHolderManager.setActive(false)
    }

    final override fun onInteractorAttach(savedInstanceState: Bundle?) {
        // With no presenter yet, the base attach is queued; recreateViews runs it after installing
        // a presenter.
        if (interactor.presenter == null) {
            pendingAttachCallbacks.add { super.onInteractorAttach(savedInstanceState) }
        } else {
            super.onInteractorAttach(savedInstanceState)
        }
    }

    override fun onReleaseResources() {
        super.onReleaseResources()
        releaseNavigatorResources()
    }

    override fun releaseActivityResources() {
        super.releaseActivityResources()
        getAndroidLegacyViewSupport().releaseActivityResources()
    }

    override fun releaseAllResources() {
        super.releaseAllResources()
        releaseNavigatorResources()
    }

    override fun releaseNavigatorResources() {
        // Only ShowableNavigator children are released; the safe cast skips the others.
        this.children.values.forEach {
            (it as? ShowableNavigator<*, *>)?.releaseNavigatorResources()
        }
    }

    override fun releasePresenters() {
        super.releasePresenters()
        getAndroidLegacyViewSupport().releasePresenters()
    }

    override fun getAndroidLegacyViewSupport(): LegacyViewSupport {
        return composeLegacyViewSupport
    }

    /**
     * Returns the view constructor of the current presenter, if there is one.
     */
    override fun getShowable(): ComposeViewConstructor? {
        return interactor.presenter?.composeViewConstructor
    }

    /**
     * Creates a new presenter, recreates the children's views and runs the postponed attach calls.
     */
    override fun recreateViews(unit: Unit?) {
        // If presenterProvider is null, setPresenter receives null.
        interactor.setPresenter(interactor.presenterProvider?.get())
        children.forEach { (_, child) ->
            when (child) {
                is LegacyViewRouter -> {
                    getAndroidLegacyViewSupport().recreateViews(child)
                }

                is ShowableRouter -> {
                    child.recreateViews(unit)
                }
            }
        }

        // These run after the presenter is set, and the list is then cleared so that each queued
        // attach runs only once.
        pendingAttachCallbacks.forEach {
            it()
        }
        pendingAttachCallbacks.clear()
    }

    /**
     * Records which kind of key a child's holder was stored under, so that put, replace and remove
     * all use the same key.
     */
    sealed class ContainerTarget {
        data class Default(val containerName: String) : ContainerTarget()
        data class WithAnotherContainerHolders(val containerInfo: ContainerInfo) : ContainerTarget()
    }
}
