package app.core

import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import kotlinx.coroutines.launch

/** Router of the offer screen: it brings the app forward for a new offer and closes the offer. */
class OfferRouter(
    component: Component2<in OfferInteractor, *>,
    interactor: OfferInteractor,
    composableHolders: ComposableHolders,
    private val openAppApi: OpenAppApi,
) : ComposeRouter<OfferRouter, OfferInteractor>(component, interactor, composableHolders) {

    /** Starts the app's activity; [fromAppClosing] also wakes the screen half a second later. */
    fun openApp(fromAppClosing: Boolean, powerManager: PowerManager?) {
        startSnappActivity(openAppApi.launcherActivityClass)
        Handler(Looper.getMainLooper()).postDelayed(LaunchAppDelayedRunnable(fromAppClosing, this, powerManager, 1), 500)
    }

    /** Tells the online unit that the offer closes for [reason] (CloseOfferEntity). */
    fun closeOffer(reason: Int) {
        interactor.interactorScope.launch { interactor.offerActions.emit(OfferAction.Close(reason)) }
    }
}
