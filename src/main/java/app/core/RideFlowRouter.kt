/*
 * Attaches and detaches the child routers of the ride flow: offer, in-ride, post-ride, in-ride
 * offer, its window overlay and next ride. Each child is tracked by a tag field that is set when
 * it is attached and set back to null when it is detached. The attach methods return early while
 * their tag is set, so repeated calls do not attach the child twice. The offer and in-ride offer
 * paths also start the launcher activity and post a delayed runnable. The router registers a
 * broadcast receiver, which onDetach unregisters.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import cab.snapp.driver.ride.units.inrideoffer.InRideAllotmentNotificationBroadcastAction
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Router that responsible for the ride flow screens
 */
class RideFlowRouter(
    component: OnlineComponent<in OnlineInteractor, *>,
    interactor: OnlineInteractor,
    private val inRideBuilder: InRideBuilder,
    private val offerBuilder: OfferBuilder,
    private val postRideBuilder: PostRideBuilder,
    private val inRideOfferBuilder: InRideOfferBuilder,
    private val inRideOfferOverlayBuilder: InRideOfferOverlayBuilder,
    private val nextRideBuilder: NextRideBuilder,
    private val openAppApi: OpenAppApi,
    composableHolders: ComposableHolders
) : ComposeRouter<RideFlowRouter, OnlineInteractor>(
    component, interactor, composableHolders
) {
    /**
     * Set by registerBroadcastReceiver and cleared by unregisterBroadcastReceiver, which onDetach
     * calls.
     */
    var broadcastReceiver: InRideAllotmentReceiver? = null
    /**
     * The child tags below double as attachment flags. The route and attach methods check them
     * before building a router, and the detach methods reset them to null.
     */
    var offerTag: String? = null
    var postRideTag: String? = null
    var inRideTag: String? = null
    var inRideOfferTag: String? = null
    var overlayTag: String? = null
    var nextRideTag: String? = null

    /**
     * Whether the foreground worker is currently bound.
     */
    var isForegroundWorkerBound = false

    /**
     * Records non-fatal overlay build failures in attachInRideOfferOverlay.
     */
    private val crashlytics by CrashlyticsDelegate()

    /**
     * Back handling is left entirely to the interactor's result.
     */
    override fun handleBackPress(): Boolean {
        return interactor.onBackPressed()
    }

    /**
     * Route to post ride cash adjustment screen
     */
    fun routeToPostRideCashAdjustment() {
        // Cash adjustment, feedback and rating all share one post-ride router. It is built and
        // attached to ONLINE_CONTAINER only when postRideTag does not name an attached child, and
        // then it is told which screen to show.
        if (!isChildAttached(postRideTag)) {
            val postRideRouter = postRideBuilder.build()
            attachChild(postRideRouter, "ONLINE_CONTAINER")
            postRideTag = postRideRouter.tag
        }

        // The safe cast makes the call a no-op if the tag does not map to a PostRideRouter.
        val postRideRouter = children[postRideTag] as? PostRideRouter
        postRideRouter?.attachCashAdjustment()
    }

    /**
     * Router checks is cash adjustment screen is attached or not
     */
    fun isCashAdjustAttached(): Boolean {
        // Stays false when postRideTag is null or the child is missing or of another type.
        var answer = false
        postRideTag?.let {
            val postRideRouter = children[it] as? PostRideRouter
            if (postRideRouter != null) {
                answer = postRideRouter.cashAdjustmentAttached
            }
        }

        return answer
    }

    /**
     * Route to post ride feedback screen
     */
    fun routeToPostRideFeedback() {
        // Reuses or creates the shared post-ride router in the same way as
        // routeToPostRideCashAdjustment.
        if (!isChildAttached(postRideTag)) {
            val postRideRouter = postRideBuilder.build()
            attachChild(postRideRouter, "ONLINE_CONTAINER")
            postRideTag = postRideRouter.tag
        }
        val postRideRouter = children[postRideTag] as? PostRideRouter
        postRideRouter?.attachFeedback()
    }

    /**
     * Router checks is ride feedback screen is attached or not
     */
    fun isPostRideFeedBackAttached(): Boolean {
        var answer = false
        postRideTag?.let {
            val postRideRouter = children[it] as? PostRideRouter
            if (postRideRouter != null) {
                answer = postRideRouter.isFeedbackAttached()
            }
        }
        return answer
    }

    /**
     * Route to post ride rating screen
     */
    fun routeToRideRating() {
        // Reuses or creates the shared post-ride router in the same way as
        // routeToPostRideCashAdjustment.
        if (!isChildAttached(postRideTag)) {
            val postRideRouter = postRideBuilder.build()
            attachChild(postRideRouter, "ONLINE_CONTAINER")
            postRideTag = postRideRouter.tag
        }
        val postRideRouter = children[postRideTag] as? PostRideRouter
        postRideRouter?.attachRideRating()
    }

    /**
     * Router checks is ride rating screen is attached or not
     */
    fun isRideRatingAttached(): Boolean {
        var answer = false
        postRideTag?.let {
            val postRideRouter = children[it] as? PostRideRouter
            if (postRideRouter != null) {
                answer = postRideRouter.isRideRatingAttached()
            }
        }
        return answer
    }

    @SuppressLint("CheckResult")
    fun routeToOffer(fromAppClosing: Boolean, powerManager: PowerManager?) {
        // A non-empty offerTag returns before the app-launch step as well, so a repeated call does
        // nothing.
        if (!offerTag.isNullOrEmpty()) {
            return
        }
        // When the activity has been killed, no offer router is attached and offerTag stays null,
        // but the app launch below is still requested.
        if (!openAppApi.isActivityKilled()) {
            val offerRouter = offerBuilder.build()
            attachChild(offerRouter, "ONLINE_CONTAINER")
            offerTag = offerRouter.tag
        }
        launchAppDelayed(fromAppClosing, powerManager)
    }

    fun detachOffer() {
        offerTag?.let {
            detachChild(it)
            offerTag = null
        }
    }

    /**
     * Route to in ride screen
     */
    fun routeToInRide() {
        // Unlike the other children, the in-ride router goes into IN_RIDE_CONTAINER.
        if (!inRideTag.isNullOrEmpty()) {
            return
        }
        val inRideRouter = inRideBuilder.build()
        attachChild(inRideRouter, "IN_RIDE_CONTAINER")
        inRideTag = inRideRouter.tag
    }

    fun detachInRide() {
        inRideTag?.let {
            detachChild(it)
            inRideTag = null
        }
    }

    /**
     * The tag is cleared only if the child is still attached. A stale tag stays set and continues
     * to block re-attachment in the route methods.
     */
    fun detachPostRide() {
        postRideTag?.let {
            if (isChildAttached(it)) {
                detachChild(it)
                postRideTag = null
            }
        }
    }

    fun registerBroadcastReceiver(
        notificationBroadcastAction: MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>,
        action: String?
    ) {
        // Nothing is registered for a null action. The receiver emits into the given flow within
        // the interactor's coroutine scope and is registered with RECEIVER_NOT_EXPORTED, so it
        // does not receive broadcasts from other apps.
        if (action != null) {
            // The notification's accept button is emitted in the interactor's scope.
            broadcastReceiver = InRideAllotmentReceiver(
                notificationBroadcastAction
            ) { interactor.interactorScope }
            if (broadcastStarter != null) {
                broadcastStarter?.registerReceiverWithFlag(broadcastReceiver, action, Context.RECEIVER_NOT_EXPORTED)
            }
        }
    }

    /**
     * Registers a null receiver for the sticky ACTION_BATTERY_CHANGED action to read the current
     * battery intent. Returns null when broadcastStarter is absent.
     */
    fun registerBatteryBroadcast(): Intent? {
        var intent: Intent? = null
        if (broadcastStarter != null) {
            intent = broadcastStarter?.registerReceiverWithFlag(
                null, Intent.ACTION_BATTERY_CHANGED, Context.RECEIVER_NOT_EXPORTED
            )
        }
        return intent
    }

    override fun onDetach() {
        super.onDetach()
        unregisterBroadcastReceiver()
    }


    fun isInRideOfferOverlayAttached(): Boolean {
        return isChildAttached(overlayTag)
    }

    fun detachNextRide() {

        nextRideTag?.let {
            if (isChildAttached(it)) {
                detachChild(it)
                nextRideTag = null
            }
        }
    }

    fun attachNextRide() {
        if (!nextRideTag.isNullOrEmpty()) {
            return
        }
        val nextRideRouter = nextRideBuilder.build()
        attachChild(nextRideRouter, "ONLINE_CONTAINER")
        nextRideTag = nextRideRouter.tag
    }

    fun attachInRideOfferOverlay(
        powerManager: PowerManager?,
        windowManager: WindowManager,
        inflater: LayoutInflater?,
    ) {
        // Inflation errors and UnsupportedOperationException are logged as non-fatal and leave
        // shouldShowView null. In that case nothing is attached and overlayTag stays null, while
        // other exceptions propagate.
        if (!overlayTag.isNullOrEmpty()) return

        var shouldShowView: ViewRouter<*, *, *>? = null
        try {
            shouldShowView = inRideOfferOverlayBuilder.build(inflater)
        } catch (ex: InflateException) {
            crashlytics.logNonFatalException(
                CrashlyticsLevel.ERROR,
                ex
            )
        } catch (ex: UnsupportedOperationException) {
            crashlytics.logNonFatalException(
                CrashlyticsLevel.ERROR,
                ex
            )
        }
        if (shouldShowView != null) {
            // The tag comes from attachChild. The overlay view is added to the window with
            // detachInRideOfferOverlay as its removal callback, and the screen is woken when a
            // PowerManager is given.
            overlayTag = attachChild(shouldShowView, "ONLINE_CONTAINER")
            OverlayManager.add(shouldShowView.showable, windowManager, ::detachInRideOfferOverlay)

            powerManager?.let {
                AppUtils.wakeScreen(it)
            }
        }
    }

    fun attachInRideOffer(fromAppClosing: Boolean, powerManager: PowerManager?) {
        // Follows the same rules as routeToOffer: it returns early while a tag exists, attaches
        // only while the activity is alive, and always requests the app launch.
        if (!inRideOfferTag.isNullOrEmpty()) return
        if (!openAppApi.isActivityKilled()) {
            val overlayRouter = inRideOfferBuilder.build()
            attachChild(overlayRouter, "ONLINE_CONTAINER")
            inRideOfferTag = overlayRouter.tag
        }
        launchAppDelayed(fromAppClosing, powerManager)
    }

    fun detachInRideOffer() {
        inRideOfferTag?.let {
            if (isChildAttached(it)) {
                detachChild(it)
                inRideOfferTag = null
            }
        }
    }

    /**
     * Keeps isForegroundWorkerBound in step with the superclass bind and unbind calls.
     */
    override fun unbindForegroundWorker() {
        super.unbindForegroundWorker()
        isForegroundWorkerBound = false
    }

    override fun bindForegroundWorker(serviceBinder: Bundle?) {
        super.bindForegroundWorker(serviceBinder)
        isForegroundWorkerBound = true
    }

    fun detachInRideOfferOverlay(windowManager: WindowManager) {
        overlayTag?.let { offerOverlayTag ->
            val overlay = synchronized(this) {
                if (children.containsKey(offerOverlayTag)) children[offerOverlayTag] else null
            } as? ViewRouter<*, *, *>
            val view: View? = overlay?.showable
            this.detachChild(offerOverlayTag)
            OverlayManager.remove(view, windowManager)
            this.overlayTag = null
        }
    }

    /**
     * The reference is dropped even when broadcastStarter is null and nothing could be
     * unregistered.
     */
    fun unregisterBroadcastReceiver() {
        broadcastReceiver?.let { receiver ->
            if (broadcastStarter != null) {
                broadcastStarter?.unregisterReceiver(receiver)
            }
        }
        broadcastReceiver = null
    }

    fun openApp(powerManager: PowerManager?) {
        // Always launches as if the app were closing.
        launchAppDelayed(true, powerManager)
    }

    @SuppressLint("CheckResult")
    fun launchAppDelayed(fromAppClosing: Boolean, powerManager: PowerManager?) {
        // The launcher activity is started at once, and LaunchAppDelayedRunnable is then posted on
        // the main looper 500 ms later.
        startSnappActivity(
            openAppApi.launcherActivityClass
        )
        val runnable = LaunchAppDelayedRunnable(fromAppClosing, this, powerManager, 1)

        Handler(Looper.getMainLooper()).postDelayed(runnable, 500)
    }
}
