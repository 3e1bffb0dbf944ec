package app.core

import android.os.Bundle
import java.util.ArrayDeque
import kotlin.reflect.KClass

/**
 * A class that contains shared logic between different types of navigators that implement [SiblingNavigator]<br>
 * It provides ability to navigate with same implementation logic that result in building, removal and attachment of
 * child flows and result handling
 *
 * @param children A map that stores current [Router]s that are currently attached
 * @param childBuildersList a list of all [ChildBuilder] that are available to build in this [SiblingRouterImpl] impl
 * @param buildChildCallback A callback that handles building of a [ChildBuilder]
 * @param attachChildCallback A callback that performs state checking logic in the navigator implementation and invokes its own attachment
 * @param detachChildCallback A callback that handles removing of child flows or interruption.
 * `isFinishingProcess == true` means the current child flow is being detached for good, `false` means its attachment
 * is being interrupted and may continue in future
 * @param handleAttachChildCallback This is when [attachChildCallback] returns `true` and child [Router] attachment is happening it lets navigator implementation run some
 * more logic
 * */
class SiblingRouterImpl<T : ChildBuilder<*>>(
    private val children: Map<String, Router<*, *>>,
    private val childBuildersList: List<T>,
    private val buildChildCallback: (childBuilder: ChildBuilder<*>) -> Router<*, *>?,
    private val attachChildCallback: (childFlow: Router<*, *>?) -> Boolean,
    private val detachChildCallback: (key: String?, isFinishingProcess: Boolean) -> Router<*, *>?,
    private val handleAttachChildCallback: (childFlow: Router<*, *>?, shouldPushToQueue: Boolean) -> Unit,
) : SiblingNavigator<T> {

    /**
     * Holds detached screens when [replaceSibling] method called
     * */
    private val removedChildren: ArrayDeque<T> = ArrayDeque()

    /**
     * Holds attached flows
     * */
    private val attachedChildren: ArrayDeque<T> = ArrayDeque()

    /**
     * Keeps [ChildBuilder] classes in the order of [childBuildersList]
     * */
    private val childClasses = lazy { childBuildersList.map { it::class }.toList() }

    /**
     * Stores the router that forwarded the user to a child flow for result, keyed by the class of that child flow
     * */
    private val originRouters = hashMapOf<KClass<T>, Router<*, *>?>()

    /**
     * Holds the actual type of [ChildBuilder] that a result in expected from when [isAddedAnySiblingForResult] is `true`
     * */
    private var pendingResultChild: T? = null


    /**
     * Resolves clazz to its builder by position in childClasses, builds it and attaches it.
     * Returns null only when clazz is not one of the builders' classes or the build itself yields
     * null.
     */
    override fun attachSibling(originRouter: Router<*, *>, clazz: KClass<T>, arguments: Bundle?): Router<*, *>? {
        if (childClasses.value.contains(clazz)) {
            // indexOf returns the first match, so if two builders share a class the earlier one in
            // childBuildersList is always used.
            val index = childClasses.value.indexOf(clazz)

            if (index >= 0 && index < childBuildersList.size) {
                // The origin is recorded before the attach outcome is known, so it stays
                // registered even if attachChildCallback refuses the child.
                originRouters[clazz] = originRouter
                val childBuilder = childBuildersList[index]
                val attachedChild = buildChildCallback(childBuilder)

                // The arguments, the stack push and the pending result are applied only when the
                // navigator accepts the child. A refused child is still returned to the caller.
                if (attachChildCallback(attachedChild)) {
                    // save the last added for result
                    pendingResultChild = childBuilder
                    attachedChild?.arguments = arguments
                    attachedChildren.push(childBuilder)
                    handleAttachChildCallback(attachedChild, true)
                }

                return attachedChild
            }
        }

        return null
    }

    /**
     * The top builder is popped before detachChildCallback runs, so it leaves attachedChildren
     * even when the callback returns null and false is returned.
     */
    override fun detachLastSibling(isProcessFinishing: Boolean, res: Bundle?): Boolean {
        val detachedChild = attachedChildren.popOrNull()
        // The last entry in the map's iteration order is treated as the child being detached.
        val lastChild = children.entries.lastOrNull()

        // Always reports a finishing detach to the navigator, whatever isProcessFinishing is.
        if (detachedChild != null && detachChildCallback(lastChild?.key, true) != null) {
            // A finishing detach restores the most recently replaced child from history instead of
            // delivering a result. Passing false to handleAttachChildCallback keeps the restored
            // child out of the queue.
            if(isProcessFinishing) {
                val detachedFlow = removedChildren.popOrNull()
                detachedFlow?.let { childBuilder ->
                    val restoredChild = buildChildCallback(childBuilder)
                    if (attachChildCallback(restoredChild)) {
                        attachedChildren.push(childBuilder)
                        handleAttachChildCallback(restoredChild, false)
                    }
                }
            } else {
                // check whether we're supposed to return a result
                if (originRouters.containsKey(detachedChild::class)) {
                    val originRouter = originRouters.remove(detachedChild::class)
                    res?.let { originRouter?.onNavigateResult(it) }
                }
            }

            // Classes are compared, so any detached builder of the pending type clears the pending
            // result.
            if (detachedChild::class.java == pendingResultChild?.javaClass) pendingResultChild = null
            return true
        }

        return false
    }

    override fun isAddedAnySiblingForResult(): Boolean = pendingResultChild != null

    /**
     * Detaches the current top as an interruption, not a finish. With keepHistory it is saved so
     * detachLastSibling(true) or detachUntilSibling can bring it back. The new child is attached
     * even when nothing was detached.
     */
    override fun replaceSibling(newClazz: KClass<T>, keepHistory: Boolean, bundle: Bundle?): Router<*, *>? {
        if (childClasses.value.contains(newClazz)) {
            val index = childClasses.value.indexOf(newClazz)

            if (index >= 0 && index < childBuildersList.size) {
                // get the last attached screen
                val detachedChild = attachedChildren.popOrNull()
                val lastChild = children.entries.lastOrNull()

                // detach the last attached one
                if (detachedChild != null && detachChildCallback(lastChild?.key, false) != null) {
                    if (detachedChild::class.java == pendingResultChild?.javaClass) pendingResultChild = null
                    if (keepHistory) removedChildren.push(detachedChild)
                }

                // attach and replace with new screen
                val newBuilder = childBuildersList[index]
                val attachedChild = buildChildCallback(newBuilder)

                if (attachChildCallback(attachedChild)) {
                    attachedChild?.arguments = bundle
                    attachedChildren.push(newBuilder)
                    handleAttachChildCallback(attachedChild, true)
                }

                return attachedChild
            }
        }

        return null
    }

    override fun detachUntilSibling(clazz: KClass<T>, bundle: Bundle?): Router<*, *>? {
        when {
            childClasses.value.contains(clazz) -> {
                // targetFlow is the history entry of class clazz, or null when the history holds
                // none.
                val targetFlow = removedChildren.popUntilOrNull { it::class == clazz }
                // Drops the pending result unless its builder is still in history.
                // ArrayDeque.contains(null) is false, so a null pending stays null.
                if (!removedChildren.contains(pendingResultChild)) pendingResultChild = null
                if(targetFlow != null) {
                    // A non-finishing detach of the current top, so it restores nothing from
                    // history.
                    detachLastSibling(false)
                    val newChild = buildChildCallback(targetFlow)

                    if (attachChildCallback(newChild)) {
                        newChild?.arguments = bundle
                        attachedChildren.push(targetFlow)
                        handleAttachChildCallback(newChild, false)
                    }
                    return newChild
                }

                return null
            }

            else -> {
                return null
            }
        }
    }

    override fun removeAll() {
        // Origins are cleared too, so no result is delivered for flows that were attached before
        // this call.
        removeAll(removedChildren)
        removeAll(attachedChildren)
        originRouters.clear()
    }
}
