/*
 * Shows in-ride offers in an overlay and turns the overlay's button streams into broadcast actions
 * for the in-ride offer unit. In onAttach, after the base class attaches, offers from the data
 * source are read on the IO scheduler and given to the presenter on the main thread, and errors
 * are logged as non-fatal. The accept, details and close streams each map to one fixed action that
 * is emitted into the shared flow. Texts resolved by the base class reach the presenter through
 * onDehkhodaTextNotify.
 */
package cab.snapp.driver.ride.units.inrideofferoverlay

import android.annotation.SuppressLint
import android.os.Bundle
import app.core.AttachDetachListener
import app.core.DehkhodaProvider
import app.core.DehkhodaTextResolver
import app.core.InRideOfferOverlayRouter
import io.reactivex.Observable
import app.core.OfferEntity
import app.core.OverlayDataSource
import app.core.UnitPresenterBase
import cab.snapp.driver.ride.units.inrideoffer.InRideAllotmentNotificationBroadcastAction
import cab.snapp.driver.ride.units.inrideofferoverlay.resource.InRideOfferOverlayTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.core.IoSchedulerProvider
import app.core.MainSchedulerProvider
import kotlinx.coroutines.flow.MutableSharedFlow

class InRideOfferOverlayInteractor :
    UnitPresenterBase<
        InRideOfferOverlayInteractor,
        InRideOfferOverlayRouter,
        InRideOfferOverlayInteractor.InRideOfferOverlayPresenter,
        OverlayDataSource,
        InRideOfferOverlayTexts,
        RideDehkhodaKeys
        >() {

    override val savedInstanceTag: String = "InRideOfferOverlay_TAG"

    override val savedInstanceState: Bundle? = null

    @Inject override lateinit var dehkhoda: DehkhodaProvider
    // Shared with the in-ride offer unit. Whether an action emitted with no collector is kept
    // depends on the replay and buffer settings of the injected flow.
    @Inject lateinit var inRideOfferBroadcastAction: MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>
    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<InRideOfferOverlayTexts, RideDehkhodaKeys>>

    @SuppressLint("CheckResult")
    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)
        // The presenter is read for each item, so an offer that arrives while it is null is
        // dropped, not queued.
        dataProvider.inRideOffer()
            .subscribeOn(IoSchedulerProvider.io())
            .observeOn(MainSchedulerProvider.mainThread())
            .compose(bindToLifecycle())
            .subscribe({ presenter?.onShowOffer(it) }, { providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, it) })
        // The safe calls mean no subscription is made when the presenter or its stream is null at
        // attach time. A presenter set later is not picked up.
        presenter?.onAcceptOffer()?.compose(bindToPresenterLifecycle())
            ?.subscribe({
                // emit is a suspend function, so each tap launches a coroutine to call it, and the
                // subscriber returns without waiting for delivery.
                GlobalScope.launch {
                    inRideOfferBroadcastAction.emit(InRideAllotmentNotificationBroadcastAction.ACCEPT)
                }
            }, { })
        // Overlay actions are forwarded to the in-ride offer unit through the broadcast flow.
        presenter?.onShowOfferDetails()?.compose(bindToPresenterLifecycle())
            ?.subscribe({
                GlobalScope.launch {
                    inRideOfferBroadcastAction.emit(InRideAllotmentNotificationBroadcastAction.SHOW_DETAILS)
                }
            }, { })
        presenter?.onCloseView()?.compose(bindToPresenterLifecycle())
            ?.subscribe({
                GlobalScope.launch {
                    inRideOfferBroadcastAction.emit(InRideAllotmentNotificationBroadcastAction.CLOSE)
                }
            }, { })
    }

    // Calls the base first, then hands the same texts to the presenter if one is set.
    override fun onDehkhodaTextNotify(texts: InRideOfferOverlayTexts) {
        super.onDehkhodaTextNotify(texts)
        presenter?.initResource(texts)
    }

    interface InRideOfferOverlayPresenter :
        AttachDetachListener {
        fun onAcceptOffer(): Observable<Unit>?
        fun onShowOfferDetails(): Observable<Unit>?
        fun onCloseView(): Observable<Unit>?
        fun onShowOffer(offer: OfferEntity)
        fun initResource(texts: InRideOfferOverlayTexts)
    }

}
