package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A 'lite' version of the application's map unit.
 *
 * It collects location-related events (`MapLiteEvent`) and the location updates of its
 * data provider, and updates its state accordingly.
 */
class MapLite :
    UnitPresenterBase<MapLite, InteractorHolder, MapLite.MapPresenter, MapViewHelper, DehkhodaTexts, DehkhodaKeys>() {

    /** The state holder of this unit, injected. */
    @Inject
    lateinit var state: StateProducer<MapLiteUiState, MapLiteEvent>

    /** The map module, injected. */
    @Inject
    lateinit var mapModule: MapModule

    /**
     * A general-purpose event flow for this presenter. It is not used by this class.
     */
    private val locationEvents = MutableSharedFlow<MapLiteEvent>()

    /** Called when the unit is attached; starts collecting events and location updates. */
    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Collect events from the state and dispatch the matching state updates.
        state.collectEvents { event ->
            when (event) {
                // When a new session location is retrieved, push it to the state.
                is MapLiteEvent.LocationRetrieved -> state.update {
                    // lastLocationRetrievedInSession is set only from this event, while location
                    // below follows the provider stream.
                    it.copy(lastLocationRetrievedInSession = event.location)
                }

                // When the "My Location" button's visibility is toggled, update the state.
                is MapLiteEvent.MyLocationFabVisibility -> state.update {
                    // The FAB visibility comes straight from the event, and no other branch
                    // changes it.
                    it.copy(shouldMyLocationFabShown = event.withMyLocationFAB)
                }

                // When the "My Location" button is clicked, refresh the location via the data provider.
                MapLiteEvent.MyLocationClicked -> {
                    // The refresh is requested before forceZoom is set, and forceZoom stays true
                    // until MapStartedMoving clears it.
                    dataProvider.refreshLocation()
                    state.update { it.copy(forceZoom = true) }
                }

                // When the map starts moving, disable the "forceZoom" flag, as the user is now in control.
                MapLiteEvent.MapStartedMoving -> {
                    // Pairs with MyLocationClicked, so any map movement after the click drops the
                    // forced zoom.
                    state.update { it.copy(forceZoom = false) }
                }
            }
        }

        /**
         * Continuously listens for raw location updates from the data provider.
         * Whenever a new location is received, it updates the state.
         */
        dataProvider.locationUpdates().compose(bindToLifecycle()).subscribe(
            { location -> state.update { it.copy(location = location) } },
            { error -> Log.e("MapLite", "Location updates stream failed", error) }
        )
    }

    /** Called when the view attaches to the presenter. */
    override fun onAttachPresenter() {
        // Wire up the concrete implementation of the map module to this presenter.
        presenter.let {
            // Only views implementing MapModuleHolder receive the module; other views attach
            // without it.
            if (it is MapPresenter.MapModuleHolder) {
                it.mapModule = mapModule
            }
        }
        // The module is assigned before the base attach runs, so it is already set there.
        super.onAttachPresenter()
    }

    /** Returns null as this presenter does not save its instance state. */
    override val savedInstanceState: Bundle? get() = null

    /** Returns the tag under which this unit is saved. */
    override val savedInstanceTag: String get() = "MapLite_TAG"

    /**
     * Back press is not handled by this presenter.
     * @return false, allowing the event to be passed up to parent components.
     */
    override fun onBackPressed(): Boolean = false

    /**
     * The contract that this presenter's corresponding View must implement.
     */
    interface MapPresenter : BaseView {
        /** The flow of map lite events. */
        val flowPresenter: MutableSharedFlow<MapLiteEvent>

        /**
         * An interface for providing the `MapModule` dependency to the view.
         * The view should implement this and receive the instance from the presenter
         * via the `MapModuleHolder` pattern handled in `onAttachPresenter`.
         */
        interface MapModuleHolder {
            // Nullable because the view holds no module until the presenter attaches.
            var mapModule: MapModule?
        }
    }
}
