/*
 * Wires the address-info screen to its state producer: on attach it installs the initial
 * view-state reducer and then handles each event the producer reports. Continue and
 * back-navigation events start continuation objects in the interactor scope. Show and clear error
 * events map a form index to a per-field reducer (0 province, 1 city, 2 district, 3 region).
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import cab.snapp.driver.auth.units.addressinfo.api.AddressInfoActions
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AddressInfoInteractor :
    UnitPresenterBase<AddressInfoInteractor, AddressInfoRouter, AddressInfoPresenter, AddressInfoView, DehkhodaTexts, DehkhodaKeys>() {

    @Inject
    lateinit var state: StateProducer<AddressInfoViewState, AddressInfoEvent>

    @Inject
    lateinit var addressInfoActions: MutableSharedFlow<AddressInfoActions>

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The initial reducer is installed before event collection starts, and it receives this
        // interactor.
        state.update(AddressInfoViewStateReducer(this))
        state.collectEvents {
            when (it) {
                is AddressInfoEvent.ContinueClicks -> {
                    // Runs the continuation in a new coroutine in interactorScope, passing this
                    // interactor and the form data list carried by the event.
                    interactorScope.launch { AddressInfoFormDataContinuation(interactor = this@AddressInfoInteractor, formDataList = it.formDataList).invoke() }
                }

                is AddressInfoEvent.NavigationBackClick -> {
                    interactorScope.launch { AddressInfoNavigationBackClickContinuation(interactor = this@AddressInfoInteractor).invoke() }
                }

                is AddressInfoEvent.ShowIndexError -> {
                    // For example, index 2 emits ShowDistrictFormErrorReducer; an index outside 0
                    // to 3 matches no branch and emits nothing.
                    when (it.index) {
                        0 -> state.emit(ShowProvinceFormErrorReducer)
                        1 -> state.emit(ShowCityFormErrorReducer)
                        2 -> state.emit(ShowDistrictFormErrorReducer)
                        3 -> state.emit(ShowRegionFormErrorReducer)
                    }
                }

                is AddressInfoEvent.ClearIndexError -> {
                    // Uses the same index-to-field mapping as the show branch, but emits the
                    // clearing reducers.
                    when (it.index) {
                        0 -> state.emit(ClearProvinceFormErrorReducer)
                        1 -> state.emit(ClearCityFormErrorReducer)
                        2 -> state.emit(ClearDistrictFormErrorReducer)
                        3 -> state.emit(ClearRegionFormErrorReducer)
                    }
                }
            }
        }
    }

    /**
     * Returns the presenter saved instance state.
     */
    override val savedInstanceState: Bundle? get() = null

    /**
     * Returns the tag used for saving and restoring the instance state.
     */
    override val savedInstanceTag: String get() = "AddressInfo_TAG"

    interface AddressInfoPresenter : BaseView
}
