/*
 * Manages the child screens shown during a ride (chat, support messaging and call) and launches
 * outside apps for dialling and map navigation. Each child is remembered by the tag of the router
 * that was built for it. That tag stops a second copy from being attached and is used to detach
 * the child later. The map chooser reports the app the user picks by sending a broadcast with the
 * action string "ACTION_NAVIGATION_APP_SELECTED". The receiver registered by
 * registerInRideNavigationAppSelectReceiver listens for that same action, and onDetach unregisters
 * it.
 */
package app.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import cab.snapp.arch2.core.RouterLifecycleEvent
import cab.snapp.driver.ride.units.inride.models.RideDirection
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class InRideRouter(
    component: Component<in InRideInteractor, *>,
    interactor: InRideInteractor,
    composableHolders: ComposableHolders,
    val chatBuilder: ChatRouterBuilder,
    val supportMessageBuilder: ComponentRouterBuilder,
    val callBuilder: CallBuilder<*>,
    val context: Context,
    val containerInfo: Provider<ContainerInfo>,
) : ComposeRouter<InRideRouter, InRideInteractor>(
    component,
    interactor,
    composableHolders,
) {

    val isActivePresenter: Boolean
        get() = lifecycleEvent == RouterLifecycleEvent.ACTIVE

    /**
     * A null tag means no chat router is held, and attachChat checks this. The tag must be cleared
     * on detach, or later attach calls build nothing.
     */
    private var chatTag: String? = null
    private var supportMessageTag: String? = null
    /**
     * Kept so that onDetach can unregister the same instance. While it is non-null it also blocks
     * a second registration.
     */
    private var navigationAppReceiver: NavigationAppReceiver? = null
    private var callTag: String? = null

    val isChatAttached: Boolean
        get() = isChildAttached(chatTag)

    val isSupportMessageAttached: Boolean
        get() = isChildAttached(supportMessageTag)

    fun attachChat() {
        // This guard checks the tag, not whether the child is attached. A repeat call while a tag
        // is stored is ignored even if that child is no longer attached.
        if (chatTag == null) {
            val client = chatBuilder.buildComposeRouter()
            chatTag = client.tag
            attachChild(client, containerInfo.get())
        }
    }

    fun detachChat() {
        if (isChatAttached) {
            detachChild(chatTag ?: return)
            chatTag = null
        }
    }

    fun attachSupportMessage() {
        // Unlike chat, this guard checks whether the child is attached. A new router is built
        // whenever the previous one is gone.
        if (isSupportMessageAttached) return
        val client = supportMessageBuilder.build()
        supportMessageTag = client.tag
        attachChild(client, containerInfo.get())
    }

    fun detachSupportMessage() {
        if (isSupportMessageAttached) {
            detachChild(supportMessageTag ?: return)
            supportMessageTag = null
        }
    }

    fun openDial(phoneNumber: String) {
        Intent(Intent.ACTION_DIAL).apply {
            // The number goes into the tel: URI exactly as given. ACTION_DIAL only fills in the
            // dialer and does not place the call.
            data = Uri.parse("tel:$phoneNumber")
            startActivity(this)
        }
    }

    fun showNavigationOptionsFor(latitude: Double, longitude: Double, direction: RideDirection) {
        try {
            val intent = Intent()
            // Example: latitude 35.7 and longitude 51.4 give "geo:35.7,51.4?q=35.7,51.4". %s uses
            // the Double's toString, so the text does not depend on the locale.
            val uri = Uri.parse(
                ("geo:%s,%s" + "?q=" + "%s,%s").format(
                    latitude,
                    longitude,
                    latitude,
                    longitude,
                ),
            )
            intent.setAction(Intent.ACTION_VIEW)
            intent.setData(uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Any exception thrown while building or starting the chooser is dropped, so the call
            // then has no visible effect.
            startActivity(createNavigationChooser(direction, intent))
        } catch (ignored: Exception) {
            // Ignored
        }
    }

    fun createNavigationChooser(rideDirection: RideDirection, baseIntent: Intent): Intent {
        // The ride direction travels as its enum name, so the receiver can tell which leg of the
        // ride the chosen app was picked for.
        val broadcastCallBackIntent = Intent("ACTION_NAVIGATION_APP_SELECTED").apply {
            setPackage(interactor.resourceProvider?.packageName)
            putExtra("PARAM_RIDE_DIRECTION", rideDirection.name)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            broadcastCallBackIntent,
            PendingIntent.FLAG_IMMUTABLE,
        )
        // After the user picks a target, the chooser fires the broadcast PendingIntent through
        // this IntentSender. The title is null.
        return Intent.createChooser(baseIntent, null, pendingIntent.intentSender)
    }

    fun registerInRideNavigationAppSelectReceiver(
        action: MutableSharedFlow<NavigationAppSelectedEvent>,
        interactorScope: CoroutineScope,
    ) {
        // Later calls keep the first flow and scope.
        if (navigationAppReceiver != null) return
        navigationAppReceiver = NavigationAppReceiver(action, interactorScope)
        // The field is set before this call, so later calls return early even when
        // broadcastStarter is null.
        broadcastStarter?.registerReceiverWithFlag(
            navigationAppReceiver,
            "ACTION_NAVIGATION_APP_SELECTED",
            4,
        )
    }

    fun attachCall() {
        // The builder may return null. The tag then stays null, so the next call tries to build
        // again.
        if (callTag == null) {
            val client = callBuilder.buildComposeRouter()
            callTag = client?.tag
            if (client != null) {
                attachChild(client, "INRIDE_CALL_FULL_CONTAINER")
            }
        }
    }

    fun detachCall() {
        // Unlike chat and support, this does not check whether the child is attached. It detaches
        // by whatever tag is stored.
        callTag?.let {
            callTag = null
            detachChild(it)
        }
    }

    val isAttachCall: Boolean
        get() = isChildAttached(callTag)

    override fun onDetach() {
        super.onDetach()
        // Only the navigation receiver is released here. Chat, support and call children are not
        // detached in this method.
        navigationAppReceiver?.let {
            broadcastStarter?.unregisterReceiver(it)
            navigationAppReceiver = null
        }
    }
}
