package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import cab.snapp.call.units.call.Navigate
import cab.snapp.call.utils.notification.CallNotificationActionType

class CallScreenComponent(
    component: Component<in CallInteractor, *>,
    interactor: CallInteractor,
    composableHolders: ComposableHolders,
    private val callTypePickerBuilder: CallTypePickerBuilder,
    private val postCallFeedBackBuilder: RouterBuilder2,
    private val inCallBuilder: InCallBuilder,
    private val contextHelper: ContextHelper
) : ComposeRouter<CallScreenComponent, CallInteractor>(
    component,
    interactor,
    composableHolders
) {

    /**
     * A null or empty tag means that child is not attached; each tag is set from the child router
     * after attaching.
     */
    private var callTypePickerTag: String? = null
    private var postCallFeedBackTag: String? = null
    private var inCallTag: String? = null
    private var callNotificationReceiver: CallNotificationReceiver? = null

    /**
     * Attaches CallTypePicker to CallScreen
     * */
    fun attachCallTypePicker() {
        // This guard keeps a second call from attaching a duplicate child. All three children
        // share the same container, and attaching one never detaches the others.
        if (isCallTypePickerAttached()) return
        val callTypeRouter = callTypePickerBuilder.build()
        attachChild(callTypeRouter, "CALL_CONTAINER")
        callTypePickerTag = callTypeRouter.tag
    }

    /**
     * Detaches CallTypePicker from CallScreen
     * if it is currently attached
     * */
    fun detachCallTypePicker() {
        // The tag is cleared only after a real detach, so the attached check turns false and a
        // later attach can succeed.
        if (isChildAttached(callTypePickerTag)) {
            detachChild(callTypePickerTag)
            callTypePickerTag = null
        }
    }

    /**
     * Checks if CallTypePicker is currently attached
     * to CallScreen
     * */
    fun isCallTypePickerAttached(): Boolean {
        // An empty tag counts as not attached, just like null.
        return callTypePickerTag.isNullOrEmpty().not()
    }

    /**
     * Attaches PostCallFeedback to CallScreen
     * */
    fun attachPostCallFeedBack() {
        if (isPostCallFeedBackAttached()) return
        val postCallRouter = postCallFeedBackBuilder.buildRouter()
        attachChild(postCallRouter, "CALL_CONTAINER")
        postCallFeedBackTag = postCallRouter.tag
    }

    /**
     * Detaches PostCallFeedback from CallScreen
     * if it is currently attached
     * */
    fun detachPostCallFeedBack() {
        if (isChildAttached(postCallFeedBackTag)) {
            detachChild(postCallFeedBackTag)
            postCallFeedBackTag = null
        }
    }

    /**
     * Checks if PostCallFeedback is currently attached
     * to CallScreen
     * */
    fun isPostCallFeedBackAttached(): Boolean {
        return postCallFeedBackTag.isNullOrEmpty().not()
    }

    /**
     * Attaches InCall to CallScreen
     * */
    fun attachInCall() {
        if (isInCallAttached()) return
        val router = inCallBuilder.build()
        attachChild(router, "CALL_CONTAINER")
        inCallTag = router.tag
    }

    /**
     * Detaches InCall from CallScreen
     * if it is currently attached
     * */
    fun detachInCall() {
        if (isChildAttached(inCallTag)) {
            detachChild(inCallTag)
            inCallTag = null
        }
    }

    /**
     * Checks if InCall is currently attached to CallScreen.
     * */
    fun isInCallAttached(): Boolean {
        return inCallTag.isNullOrEmpty().not()
    }

    fun isScreenOn(): Boolean {
        return contextHelper.isScreenOn()
    }

    fun isScreenLocked(): Boolean {
        return contextHelper.isScreenLocked()
    }

    fun registerCallBroadcastReceiver(listener: (c: CallNotificationActionType?) -> Unit) {
        // The receiver is registered only once. Later calls keep the first listener until
        // unregister clears it.
        if (callNotificationReceiver == null) {
            val broadcastStarter = getBroadcastStarter() ?: return
            callNotificationReceiver = CallNotificationReceiver(listener)
            callNotificationReceiver?.let {
                broadcastStarter.registerReceiverWithFlag(
                    it,
                    "CALL_NOTIFICATION_ACTION_INTENT",
                    Context.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    fun unRegisterCallBroadcastReceiver() {
        callNotificationReceiver?.let {
            getBroadcastStarter()?.unregisterReceiver(it)
        }
        // The reference is cleared even when no broadcast starter exists, so the next register
        // creates a new receiver.
        callNotificationReceiver = null
    }

    fun onInCallToastEvent(router: Router<*, *>) {
        interactor.handleShowInCallToast()
    }

    /** Registers the notification receiver for the buttons that carry an action. */
    @JvmName("registerCallActionReceiver")
    fun registerCallBroadcastReceiver(onCallAction: (CallNotificationActionType) -> Unit) =
        registerCallBroadcastReceiver(listener = { type: CallNotificationActionType? -> type?.let(onCallAction) })

    @JvmName("detachChildIfTagged")
    private fun detachChild(childTag: String?) {
        childTag?.let { detachChild(it) }
    }

    /** Opens an app link (such as the login) in the app's activity. */
    fun launchNavigation(deepLink: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(contextHelper.packageName))
    }

    /** Shows or closes the child a child asked for. */
    fun navigate(navigate: Navigate) {
        when (navigate) {
            Navigate.AttachInCall -> {
                // The picker goes first (as NavigationEventHandler does), so it doesn't stay over the in-call screen.
                detachCallTypePicker()
                interactor.showInCall()
            }
            Navigate.DetachInCall -> interactor.hideInCall()
            Navigate.AttachCallTypePicker -> attachCallTypePicker()
            Navigate.DetachCallTypePicker -> detachCallTypePicker()
            Navigate.AttachPostCallFeedBack -> attachPostCallFeedBack()
            Navigate.DetachPostCallFeedBack -> detachPostCallFeedBack()
        }
    }
}
