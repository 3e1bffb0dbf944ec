/*
 * The offer screen is drawn from the ui state that the presenter handler exposes, collected only
 * while the lifecycle is at least started. Every tap goes back as an OfferEvent, except the
 * offline switch, which signals its own flow. The offers form a ring: the side buttons step the
 * shown position one back or forward and wrap at the ends. With an empty list no offer part is
 * drawn, though the switch and error toast can still show.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The offer screen: the shown offer's card (price, addresses, options, the accept button), buttons
 * to the other offers when there are several, the refusal penalty's count, the reject button, the offline switch when the
 * config offers it, and the error toast.
 */
class OfferView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<OfferUiState, OfferEvent>,
    private val offlineSwitchTrigger: MutableSharedFlow<Unit>,
) : OfferInteractor.OfferPresenter, ComposeViewConstructor {

    /**
     * One buffered slot lets a tryEmit succeed while a slow collector is still busy with the
     * previous event.
     */
    override val flowPresenter = MutableSharedFlow<AddressSelectionEvent>(extraBufferCapacity = 1)

    /**
     * The view builds its own Compose content, so it returns itself.
     */
    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() {}

    override fun onDetach() {}

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        val offers = uiState.presentationList
        // TextContainer provides uiState.texts to the content below, which is where getOfferTexts
        // reads them.
        TextContainer(uiState.texts) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                    if (uiState.showOfflineSwitch) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = if (uiState.isAvailable) uiState.texts.availabilitySwitchOn else uiState.texts.availabilitySwitchOff, style = MaterialTheme.typography.body2)
                            // The switch does not change isAvailable itself. It only signals the
                            // trigger, and the checked state moves once a new ui state arrives. If
                            // the flow cannot take the signal without suspending, tryEmit returns
                            // false and the tap is lost.
                            Switch(checked = uiState.isAvailable, onCheckedChange = { offlineSwitchTrigger.tryEmit(Unit) })
                        }
                    }
                    if (offers.isNotEmpty()) {
                        // currentActualPosition must lie in 0 until offers.size; any index outside
                        // that range throws here.
                        val position = uiState.currentActualPosition
                        val offer = offers[position]
                        // The side buttons appear only with two or more offers. With exactly two,
                        // both point at the other offer: at position 0, (0-1+2)%2 and (0+1)%2 are
                        // both 1.
                        if (offers.size > 1) {
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                                // Adding offers.size before the modulo keeps the index
                                // non-negative: at position 0 of 3 offers it gives (0-1+3)%3 = 2,
                                // the last offer. The pager index only drops by one and is not
                                // wrapped.
                                TextButton(onClick = {
                                    presenterHandler.handleEvent(OfferEvent.ChangeOfferCard(uiState.indexOfPagerState - 1, (position - 1 + offers.size) % offers.size))
                                }) {
                                    OfferSideButtonWidget(horizontal = Alignment.Start, offer = offers[(position - 1 + offers.size) % offers.size], tests = uiState.dynamicCommissionABTests)
                                }
                                // The right button wraps forward: at position 2 of 3 offers it
                                // gives (2+1)%3 = 0, the first offer, while the pager index still
                                // grows by one.
                                TextButton(onClick = {
                                    presenterHandler.handleEvent(OfferEvent.ChangeOfferCard(uiState.indexOfPagerState + 1, (position + 1) % offers.size))
                                }) {
                                    OfferSideButtonWidget(horizontal = Alignment.End, offer = offers[(position + 1) % offers.size], tests = uiState.dynamicCommissionABTests)
                                }
                            }
                        }
                        if (uiState.showAcceptancePenaltyThreshold) {
                            // The offers refused of those the refusal penalty allows; a tap explains it on the dashboard.
                            TextButton(onClick = { presenterHandler.handleEvent(OfferEvent.ThresholdAcceptancePenaltyClicked) }) {
                                Text(text = "${uiState.acceptancePenaltyNumberOfOffers} / ${uiState.acceptancePenaltyBanningThreshold}")
                            }
                        }
                        // Accepting sends the id the card reports. A missing AB-test object falls
                        // back to a default DynamicCommissionABTests, and areButtonsVisible
                        // controls the card's buttons.
                        OfferCard(
                            onAcceptRide = { presenterHandler.handleEvent(OfferEvent.OfferAccepted(it)) },
                            offer = offer,
                            dynamicCommissionABTests = uiState.dynamicCommissionABTests ?: DynamicCommissionABTests(),
                            visible = uiState.areButtonsVisible,
                            onClickAddress = { presenterHandler.handleEvent(OfferEvent.AddressClicked(it)) },
                        )
                        // Rejecting sends offerId, which is the offer's ride id, or an empty
                        // string when the ride id is null.
                        TextButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { presenterHandler.handleEvent(OfferEvent.OfferRejected(offer.offerId)) },
                        ) {
                            Text(text = uiState.texts.cancel)
                        }
                    }
                }
                // The toast shows while errorToastText is non-null, and its trailing callback
                // sends HideToasts to the interactor.
                uiState.errorToastText?.let {
                    SnackbarInApp(text = it, snackbarState = SnackbarState.Error, visible = true) {
                        presenterHandler.handleEvent(OfferEvent.HideToasts)
                    }
                }
            }
        }
    }
}
