/*
 * Packs many unrelated one-argument lambdas into one function type. The constructor fixes a
 * receiver and a branch id, and each invoke call casts both the argument and the receiver to the
 * types that branch expects. Reducer branches return a copy of an immutable UI state with one
 * field taken from the receiver. Side-effect branches push the argument into a relay, event
 * handler or property and return Unit. A receiver or argument of the wrong type throws
 * ClassCastException at call time, not at construction.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.status.StatusEntity
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.ride.units.chatScreen.dehkhoda.RideChatScreenTexts
import cab.snapp.driver.ridehistory.units.rideDetails.api.RideDetailsActions
import cab.snapp.driver.ridehistory.units.rideDetails.dehkhoda.RideDetailsTexts
import cab.snapp.driver.ridehistory.units.rideHistory.dehkhoda.RideHistoryTexts
import cab.snapp.driver.settings.dehkhoda.SettingTexts
import cab.snapp.driver.support.units.support.textResource.SupportTextResource
import cab.snapp.driver.support.units.supportActiveTicket.textResource.SupportActiveTicketTextResource
import cab.snapp.driver.support.units.supportClosedTicket.textResource.SupportClosedTicketTextResource
import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageTexts
import cab.snapp.driver.support.units.supportRideDetails.textResource.SupportRideDetailsTextResource
import cab.snapp.driver.support.units.supportRideHistory.textResource.SupportRideHistoryTextResource
import cab.snapp.driver.support.units.supportRideHistoryList.textResource.SupportRideHistoryListTextResource

/**
 * Shared function body for several UI-state updates and event forwards; [switchId] picks the one to run
 * against the captured [receiver].
 */
class StateUpdater2(private val receiver: Any, private val switchId: Int) : (Any?) -> Any? {
    /**
     * The result is either a new state or Unit, so a caller using a reducer id must pass the
     * current state and keep the returned copy, while side-effect ids return nothing useful.
     */
    override fun invoke(p1: Any?): Any? = when (switchId) {
        0 -> { val xz = p1 as RideInfoFactory
 (receiver as RideInfoPublisher).rideInfoRelay.accept(xz); Unit
            }
        1 -> { val b1 = p1 as RideChatScreenState
 (receiver as RideChatScreenTexts).run { b1.copy(texts = this) }
            }
        2 -> { val s = p1 as String
 (receiver as EventOwner).eventHandler.handleEvent(RideChatAction.SendMessage(s)); Unit
            }
        3 -> { val gb = p1 as RideDetailsUiState
 // Reads the view model's rideHistoryInfo value at the moment of each call, so the returned state
 // carries whatever value is current then.
 gb.copy(rideHistoryInfo = (receiver as RideDetailsViewModel).rideHistoryInfo.value)
            }
        4 -> { val gb = p1 as RideDetailsUiState
 (receiver as RideDetailsTexts).run { gb.copy(texts = this) }
            }
        // The argument is cast to a nullable type, so null is accepted and reaches the else arm,
        // doing nothing, as does any action other than BACK.
        5 -> { val actions = p1 as RideDetailsActions?
 (receiver as RideHistoryInteractor).run { when (actions) {
                        RideDetailsActions.BACK -> { (router as RideHistoryRouter).detachRideDetails() }
                        else -> Unit
                    } }; Unit
            }
        6 -> { val c1 = p1 as RideHistoryUiState
 (receiver as RideHistoryTexts).run { c1.copy(texts = this) }
            }
        7 -> { val info = p1 as RideHistoryInfo
 (receiver as RideHistoryComposeView).eventHandler.handleEvent(RideHistoryEvent.RideItemSelected(info)); Unit
            }
        // Queries the data provider on every call, so the passkey flag in the returned state
        // reflects the provider at that moment.
        10 -> { val gk = p1 as SettingUiState
 (receiver as SettingsInteractor).run { gk.copy(passkeyEnabled = (dataProvider as SettingsDataProvider).isPasskeyEnabled()) }
            }
        11 -> { val gk = p1 as SettingUiState
 (receiver as SettingTexts).run { gk.copy(texts = this) }
            }
        12 -> { val rm = p1 as SignupUiState
 (receiver as SignupConfirmPresenter).run { rm.copy(signupMap = (dataProvider as SignupDataProvider2).signupRepository.getSignupMap()) }
            }
        13 -> { val entity = p1 as StatusEntity
 (receiver as StatusRepository).statusRelay.accept(entity); Unit
            }
        14 -> { val qx = p1 as SupportActiveTicketUiState
 (receiver as SupportActiveTicketTextResource).run { qx.copy(texts = this) }
            }
        15 -> { val qx = p1 as SupportActiveTicketUiState
 qx.copy(showErrorMessage = (receiver as SupportActiveTicketPresenter).supportActiveTicketText.error)
            }
        16 -> { val item = p1 as SupportTicketItem
 (receiver as SupportTicketingScreen).eventHandler.handleEvent(SupportActiveTicketEvent.TicketSelected(item)); Unit
            }
        17 -> { val zx = p1 as SupportCloseTicketUiState
 // Here and in several later branches the receiver itself becomes the field value, rather than
 // being used as a scope with run.
 zx.copy(supportClosedTicketTextResource = receiver as SupportClosedTicketTextResource)
            }
        18 -> { val item = p1 as SupportTicketItem
 (receiver as SupportTicketContainer).eventHandler.handleEvent(SupportTicketAction.TicketSelected(item)); Unit
            }
        19 -> { val e = p1 as SupportUiState
 e.copy(supportTextResource = receiver as SupportTextResource)
            }
        20 -> { val e = p1 as SupportUiState
 e.copy(banner = receiver as Banner)
            }
        21 -> { val e = p1 as SupportUiState
 e.copy(onSetSearchAvailability = (receiver as SupportInteractor).run { (dataProvider as SupportDataProvider).isSearchSubcategoryEnabled() })
            }
        // Copies categories and faqs from the same receiver entity in one step, so the two lists
        // in the returned state always come from one source.
        22 -> { val e = p1 as SupportUiState
 (receiver as SupportEntity).run { e.copy(categories = categories, faqs = faqs) }
            }
        // The only branch that assigns a property of the receiver: it overwrites the view model's
        // rideId with the entity's id.
        23 -> { val yg = p1 as RideIdEntity
 (receiver as SupportViewModel).rideId = yg.rideId; Unit
            }
        24 -> { val iz = p1 as SupportMessageUiState
 iz.copy(supportMessageTexts = receiver as SupportMessageTexts)
            }
        25 -> { val s = p1 as SupportRideDetailsUiState
 s.copy(rideHistoryInfo = receiver as RideHistoryInfo)
            }
        26 -> { val s = p1 as SupportRideDetailsUiState
 s.copy(supportRideDetailsTextResource = receiver as SupportRideDetailsTextResource)
            }
        // Wraps the boolean unchanged in a ShowErrorToast event for the presenter handler.
        27 -> { val booleanValue = p1 as Boolean
 (receiver as SupportRideDetailsScreen).presenterHandler.handleEvent(SupportRideDetailsPresenter.ShowErrorToast(booleanValue)); Unit
            }
        28 -> { val x = p1 as SupportRideHistoryUiState
 x.copy(supportRideHistoryTextResource = receiver as SupportRideHistoryTextResource)
            }
        else -> { val g1 = p1 as SupportRideHistoryListUiState
 // Reached by every switchId without its own branch, including 8, 9, negatives and any value above
 // 28, so such an id casts p1 to SupportRideHistoryListUiState and throws if it is anything else.
 g1.copy(supportRideHistoryListTextResource = receiver as SupportRideHistoryListTextResource)
            }
    }
}
