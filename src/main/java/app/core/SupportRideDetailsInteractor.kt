/*
 * Drives the support ride details screen by turning screen events and child-unit actions into
 * state updates, navigation emissions and router calls. On attach, it copies the latest ride
 * history and the net-price flag into the shared state. It then handles screen events and listens
 * for the subcategory unit's back action. The support button attaches the subcategory child after
 * a fixed delay, and back presses detach that child.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportRideDetails.api.SupportRideDetailsActions
import cab.snapp.driver.support.units.supportRideDetails.textResource.SupportRideDetailsTextResource
import cab.snapp.driver.support.units.supportSubcategory.api.SupportSubcategoryActions

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SupportRideDetailsInteractor : UnitPresenterBase<SupportRideDetailsInteractor, SupportRideDetailsRouter, SupportRideDetailsInteractor.RideDetailsScreen, SupportSubcategoryPresenter, SupportRideDetailsTextResource, SupportDehkhodaKey>() {

    /**
     * The state of the Ride Details screen which holds the ride history info.
     */
    @Inject
    lateinit var state: StateProducer<SupportRideDetailsUiState, SupportRideDetailsEvent>

    /**
     * The events that are shared between the Ride Details screen and the Support Subcategory unit.
     */
    @Inject lateinit var supportSubcategoryActions: MutableSharedFlow<SupportSubcategoryActions>

    /**
     * The actions emitted by the Ride Details screen.
     */
    @Inject lateinit var rideDetailsActions: MutableSharedFlow<SupportRideDetailsActions>

    /**
     * This is read only once, in onAttach, through lastValue; later emissions are not applied to
     * the state.
     */
    @Inject lateinit var rideHistoryInfo: MutableSharedFlow<RideHistoryInfo>

    @Inject lateinit var selectedCategory: MutableSharedFlow<SupportCategory>

    @Inject override lateinit var dehkhoda: DehkhodaProvider
    @Inject override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportRideDetailsTextResource, SupportDehkhodaKey>>

    override val savedInstanceState: Bundle? = null
    override val savedInstanceTag: String = "RideDetails_TAG"

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // If no ride history is available, both the details and showNetPrice keep whatever the
        // state already holds.
        val rideHistoryDetails = lastValue(rideHistoryInfo)
        if (rideHistoryDetails != null) {
            state.update { it.copy(rideHistoryDetails = rideHistoryDetails) }
            // showNetPrice is seeded from dataProvider here, but OnShowNewPrice events can
            // overwrite it later.
            val showNetPrice = dataProvider.showNetPrice
            state.update { it.copy(showNetPrice = showNetPrice) }
        }
        // Back clicks call a suspend function, so this handler must run in a coroutine context.
        state.collectEvents { event ->
            when (event) {
                SupportRideDetailsEvent.OnBackButtonClicks -> onBackButtonClicks()
                SupportRideDetailsEvent.OnSupportButtonClicks -> onSupportButtonClicks()
                is SupportRideDetailsEvent.OnShowErrorToast -> showErrorToast(event.show)
                is SupportRideDetailsEvent.OnShowNewPrice -> showNewPrice(event.show)
            }
        }
        // Only NAVIGATE_BACK is handled here; every other subcategory action is ignored.
        interactorScope.launch {
            supportSubcategoryActions.collect {
                when (it) {
                    // The 'back button' has been clicked in the 'Support Subcategory Screen' and the user wants to go back to the 'Ride Details Screen'.
                    SupportSubcategoryActions.NAVIGATE_BACK -> { router.detachSupportSubcategory() }
                    else -> Unit
                }
            }
        }
    }

    /**
     * This is suspending because emit on a MutableSharedFlow can suspend when buffers are full.
     */
    private suspend fun onBackButtonClicks() {
        rideDetailsActions.emit(SupportRideDetailsActions.NAVIGATION_BACK)
    }

    private fun onSupportButtonClicks() {
        // The loading flag is set before the delay and is never reset in this class.
        state.update { it.copy(isSupportButtonLoading = true) }
        presenterScope.launch {
            // The child attaches DELAY_TIME ms later, which is 1000 ms, or one second.
            delay(DELAY_TIME)
            router.attachSupportSubcategory()
        }
    }

    private fun showErrorToast(show: Boolean) {
        state.update { it.copy(showErrorToast = show) }
    }

    private fun showNewPrice(show: Boolean) {
        state.update { it.copy(showNetPrice = show) }
    }

    /**
     * Children get the first chance to handle back, then the subcategory is detached, and false
     * hands the press to the caller.
     */
    override fun onBackPressed(): Boolean =
        if (router.anyChildHandleBackPress())
            true
        else if (router.isSupportSubcategoryAttached()) {
            router.detachSupportSubcategory()
            true
        } else false

    override fun onDehkhodaTextNotify(texts: SupportRideDetailsTextResource) {
        super.onDehkhodaTextNotify(texts)
        // Each text notification replaces textResource in the state, so the screen shows the
        // newest texts.
        state.update { it.copy(textResource = texts) }
    }

    interface RideDetailsScreen : BaseView

    companion object {
        /**
         * This is in milliseconds, because it is passed straight to delay.
         */
        const val DELAY_TIME = 1000L
    }
}
