/*
 * Dispatches server ride events to OnlineInteractor by their event type string. Penalty, face
 * recognition and back-office destination types go straight to the interactor. Ride-scoped types
 * parse data with the interactor's gson and act only when the parsed ride id matches the current
 * ride, or, for cancellations and finishes, the next ride. Handled events are republished on
 * inRideRelatedEvents as type and payload pairs, and receipt changes also update the cash
 * adjustment data. Unknown types are ignored.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.CancelEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RideEventCollector(private val onlineInteractor: OnlineInteractor) :
    FlowCollector<AckableEvent> {
    override suspend fun emit(ackableEvent: AckableEvent) {
        // Returning here means none of the branches below is ever tried with a null type.
        if (ackableEvent.eventType == null) return
        when (ackableEvent.eventType) {
            "driver_penalty_banned" -> {
                onlineInteractor.handlePenaltyBannedEvent(ackableEvent)
            }

            "driver_penalty_deprioritized" -> {
                onlineInteractor.handlePenaltyDeprioritizeEvent(ackableEvent)
            }

            "need_face_recognition" -> {
                onlineInteractor.handleNeedFaceRecognition(ackableEvent)
            }

            "destination_changed" -> {
                // The raw data string is passed on unparsed, and no ride id check is done here,
                // unlike the ride-scoped events below.
                onlineInteractor.handleBackOfficeChangeDestination(ackableEvent.data)
            }

            "ride_cancelled" -> {
                val cancelEvent =
                  onlineInteractor.gson.fromJson(ackableEvent.data, CancelEvent::class.java)
                // The current ride is tested first, so an id that matches both rides cancels only
                // the current one. Example: current r1, next r2, event r2 cancels the next ride,
                // and event r3 does nothing.
                if (cancelEvent?.rideId == onlineInteractor.dataProvider.rideRepository.ride?.rideId) {
                    onlineInteractor.cancelRideByEvent()
                } else if (cancelEvent?.rideId == onlineInteractor.dataProvider.rideRepository.nextRide?.rideId) {
                    onlineInteractor.cancelNextRideByEvent()
                }
            }

            "ride_finished" -> {
                val finishedEvent =
                  onlineInteractor.gson.fromJson(ackableEvent.data, RideFinishedEvent::class.java)
                // "NOTHING" stands in for a missing finished ride id
                val rideId = onlineInteractor.dataProvider.rideRepository.ride?.rideId
                // The current and the next ride ids must match exactly. The current ride is
                // preferred over the next one.
                if (rideId != null && rideId == (
                      finishedEvent?.baseRide?.rideId ?: "NOTHING"
                    )
                ) {
                    onlineInteractor.forceFinishRideByEvent()
                } else {
                    // Reached when there is no current ride or its id differs. A finish for
                    // neither ride is ignored. Example: current r1, next r2, event r2
                    // force-finishes the next ride.
                    val nextRideId = onlineInteractor.dataProvider.rideRepository.nextRide?.rideId
                    if (nextRideId != null && nextRideId == (
                          finishedEvent?.baseRide?.rideId ?: "NOTHING"
                        )
                    ) {
                        onlineInteractor.forceFinishNextRideByEvent()
                    }
                }
            }

            "ride_message" -> {
                val rideMessageEvent =
                  onlineInteractor.gson.fromJson(ackableEvent.data, RideMessageEvent::class.java)
                // Only messages for the current ride play the sound and are republished; messages
                // for any other ride are dropped.
                if (rideMessageEvent?.rideId == onlineInteractor.dataProvider.rideRepository.ride?.rideId) {
                    onlineInteractor.playPassengerMessageSound()
                    // The payload is the message text, or an empty string when the parsed event
                    // has none.
                    onlineInteractor.inRideRelatedEvents.emit(
                      Pair(
                        "ride_message",
                        onlineInteractor.gson.fromJson(ackableEvent.data, RideMessageEvent::class.java)?.message
                          ?: ""
                      )
                    )
                }
            }

            // A passenger's chat message sounds (the chat client fetches and shows it).
            Cheetah.PASSENGER_MESSAGE -> onlineInteractor.playPassengerMessageSound()

            "passenger_sent_change_destination" -> {

                val destinationInfo =
                  onlineInteractor.gson.fromJson(
                    ackableEvent.data,
                    PassengerChangeDestinationInfo::class.java
                  )

                // Only destination proposals for the current ride are handled.
                if (destinationInfo?.rideId == onlineInteractor.dataProvider.rideRepository.ride?.rideId) {

                    // Nothing to do when the destination did not actually move
                    if (destinationInfo.newDestination?.lat == onlineInteractor.dataProvider.rideRepository.ride?.destination?.lat && destinationInfo.newDestination?.lng == onlineInteractor.dataProvider.rideRepository.ride?.destination?.lng) {
                        // The event is skipped only when both latitude and longitude match; a
                        // moved lng with the same lat still goes on.
                        return
                    }
                    // When cash adjustment is attached, the interactor returns to the online state
                    // before the proposal is published.
                    if (onlineInteractor.router.isCashAdjustAttached()) {
                        onlineInteractor.returnToOnlineState()
                    }
                    onlineInteractor.inRideRelatedEvents.emit(
                      Pair(
                        "passenger_sent_change_destination",
                        destinationInfo
                      )
                    )

                }
            }

            "receipt_change" -> {
                val model = onlineInteractor.gson.fromJson(
                  ackableEvent.data,
                  RideOptionsChangedModel::class.java
                )
                val currentOptions =
                  onlineInteractor.dataProvider.rideRepository.ride?.snappDriverRideOptions
                val onEventOptions = model.rideReceipt.rideOptions
                // A return to the online state needs an options change that touches round trip,
                // second destination or waiting. Any other option change is only published.
                if (onlineInteractor.rideOptionEqualityChecker.checkOptionsChanged(
                    currentOptions, onEventOptions
                  )
                ) {

                    if (onlineInteractor.rideOptionEqualityChecker.checkRoundTripChanged(
                        currentOptions, onEventOptions
                      ) || onlineInteractor.rideOptionEqualityChecker.checkSecondDestinationChanged(
                        currentOptions, onEventOptions
                      ) || onlineInteractor.rideOptionEqualityChecker.checkWaitChanged(
                        currentOptions, onEventOptions
                      )
                    ) {

                        onlineInteractor.returnToOnlineState()
                    }
                }
                // This is published whether or not the options changed.
                onlineInteractor.inRideRelatedEvents.emit(Pair("receipt_change", model))
                (onlineInteractor.dataProvider as OnlineDataProvider).cashAdjustmentData.lastValue()
                  ?.let {
                      // This compares against the stored value before the apply below overwrites
                      // shouldPayCash, so the sound plays only when the flag really flips while
                      // cash adjustment is attached.
                      if (onlineInteractor.router.isCashAdjustAttached() && it.shouldPayCash != model.rideReceipt.shouldPayCash) {
                          onlineInteractor.playChangePaymentSound()
                      }
                      (onlineInteractor.dataProvider as OnlineDataProvider).cashAdjustmentData.emit(
                        it.apply {
                            // The stored object is updated in place and re-emitted. Nothing
                            // happens when there is no cash adjustment value yet.
                            total = model.rideReceipt.amount
                            creditPaid = model.rideReceipt.creditCharge
                            shouldPayCash = model.rideReceipt.shouldPayCash
                        }
                      )
                  }
            }
        }
    }
}
