/*
 * Dispatches on an integer case id to one of many small reducers, list builders and callbacks,
 * each reading the invocation argument plus up to two values captured at construction. Most cases
 * cast the argument to a UI state and return a copy with fields filled from the captures. Other
 * cases add rows to a LazyListScope, forward events to a presenter or update shared state, and
 * return Unit. Case 20 returns a Boolean instead. Every cast is unchecked, so the caller must pair
 * each case id with captures and an argument of the exact types that case expects, or a
 * ClassCastException is thrown when it runs.
 */
package app.core

import android.text.format.DateUtils

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

import cab.snapp.call.units.inCall.arch.RideAddressState
import cab.snapp.driver.models.dataAccessLayer.entities.EditDocumentInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.models.dataAccessLayer.entities.supportedLocales.SupportedLocalesEntity
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeOfImageCapture
import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderPresenter2
import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState
import cab.snapp.driver.ride.repositories.OfferRepository

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * State reducers and callbacks selected by [caseId], each using up to two captured values.
 */
class ReducerLambda(
    val caseId: Int,
    val capture1: Any?,
    val capture2: Any?,
) : Function1<Any?, Any?> {
    /**
     * The result type depends on the case: a copied state for reducer cases, a Boolean for case
     * 20, and Unit for side-effect cases. Unknown ids, including negatives, fall through to the
     * locale branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (caseId) {
        // The toast is stored as a pair, so capture1 and capture2 must both be non-null, with
        // capture2 a ToastType.
        0 -> (input as DebitCardUiState).copy(toastMessage = (capture1 as String) to (capture2 as ToastType))
        // capture2 may be null; the safe calls then pass null URLs and a null status to the
        // presenter helpers. Each rejection note is looked up by the snake_case field key written
        // beside it.
        1 -> (input as DocumentUploaderUiState).copy(
            nationalCardImageSource = (capture1 as DocumentUploaderPresenter2).buildImageSource((capture2 as EditDocumentInfoEntity?)?.payload?.cardFrontImageURL),
            nationalCardBackImageSource = (capture1 as DocumentUploaderPresenter2).buildImageSource((capture2 as EditDocumentInfoEntity?)?.payload?.cardBackImageURL),
            drivingImageSource = (capture1 as DocumentUploaderPresenter2).buildImageSource((capture2 as EditDocumentInfoEntity?)?.payload?.drivingLicenceImageURL),
            vehicleImageSource = (capture1 as DocumentUploaderPresenter2).buildImageSource((capture2 as EditDocumentInfoEntity?)?.payload?.insuranceCardImageURI),
            drivingRejectionNote = DocumentUploaderPresenter2.findNoteForField(capture2 as EditDocumentInfoEntity?, "card_back_img_uri"),
            nationalCardRejectionNote = DocumentUploaderPresenter2.findNoteForField(capture2 as EditDocumentInfoEntity?, "card_front_img_uri"),
            vehiclePermitRejectionNote = DocumentUploaderPresenter2.findNoteForField(capture2 as EditDocumentInfoEntity?, "insurance_card_img_uri"),
            drivingPermitRejectionNote = DocumentUploaderPresenter2.findNoteForField(capture2 as EditDocumentInfoEntity?, "driving_licence_img_uri"),
            isFrontNationalCodeCardRejected = DocumentUploaderPresenter2.hasRejectionReason((capture2 as EditDocumentInfoEntity?)?.payload?.cardFrontImageURL, (capture2 as EditDocumentInfoEntity?)?.status),
            isVehicleRejected = DocumentUploaderPresenter2.hasRejectionReason((capture2 as EditDocumentInfoEntity?)?.payload?.insuranceCardImageURI, (capture2 as EditDocumentInfoEntity?)?.status),
            isVehiclePermitRejected = DocumentUploaderPresenter2.hasRejectionReason((capture2 as EditDocumentInfoEntity?)?.payload?.drivingLicenceImageURL, (capture2 as EditDocumentInfoEntity?)?.status),
        )
        // capture2 must be a Pair of the profile config and the vehicle info, in that order. The
        // presenter builds the new state from them and the current state.
        2 -> (capture1 as EditCarSpecsScreen).buildFormItems(
            (capture2 as Pair<*, *>).first as ProfileConfigEntity,
            capture2.second as EditVehicleInfoEntity,
            input as EditCarSpecsUiState,
        )
        // Only the image slot named by capture2 gets the new URI from capture1. For example,
        // VEHICLE_CARD_BACK_IMAGE with "u" sets imageResourceBack to UriSource("u") and keeps
        // imageResourceFront. Any other capture type keeps both slots unchanged.
        3 -> (input as EditCarSpecsUiState).copy(typeOfImageCapture = capture2 as TypeOfImageCapture, imageResourceBack = if (capture2 == TypeOfImageCapture.VEHICLE_CARD_BACK_IMAGE) ImageSource.UriSource(capture1 as String) else input.imageResourceBack, imageResourceFront = if (capture2 == TypeOfImageCapture.VEHICLE_CARD_FRONT_IMAGE) ImageSource.UriSource(capture1 as String) else input.imageResourceFront)
        // The safe cast lets capture2 be any error; when it is not a DataLayerError, the pair's
        // status becomes null.
        4 -> (input as EditCarSpecsUiState).copy(
            isLoading = false, isCarPlateValid = false,
            carplatePartTwoError = Pair(capture1 as String, (capture2 as? DataLayerError)?.errorStatus),
        )
        // List.indexOf returns -1 when the selected device is absent from the list, so
        // initialAudioIndex can be -1.
        5 -> (input as CallUiState).copy(isAudioSpeakerOn = true, availableAudioDevices = capture1 as List<AudioType>, initialAudioIndex = capture1.indexOf((capture2 as InCallPresenter).audioDeviceManager.selectedDevice))
        // The same list is stored as the available devices, and the index of capture2 within it is
        // kept beside it.
        6 -> (input as CallUiState).copy(initialAudioIndex = (capture1 as List<AudioType>).indexOf(capture2 as AudioType), availableAudioDevices = capture1, selectedAudioType = (capture2 as AudioType))
        // The selected device falls back to AudioType.Default when it is null. The index is
        // computed against the manager's current list and can be -1.
        7 -> (input as CallUiState).copy(
            passengerName = (capture2 as InCallPresenter).dataProvider.passenger.passengerName, callStatusMessage = capture1 as String,
            isEnableMuteOption = capture2.dakal.get().mediaController.isLocalMuted,
            callActionEvent = if (capture2.dakal.get().currentState == AudioStateHolder.CallActiveState) CallActionItems.IncomingCallType else CallActionItems.OutgoingCallType,
            initialAudioIndex = capture2.audioDeviceManager.availableDevices.indexOf(capture2.audioDeviceManager.selectedDevice), selectedAudioType = capture2.audioDeviceManager.selectedDevice ?: AudioType.Default,
        )
        // DateUtils.formatElapsedTime takes seconds, so a duration of 75 gives "01:15". The call
        // action is Incoming only while the state is CallActiveState; otherwise it is Outgoing.
        8 -> (input as CallUiState).copy(
            callStatusMessage = null,
            remainingTime = DateUtils.formatElapsedTime((capture1 as AudioStateHolder.InCall).duration),
            callActionEvent = if ((capture2 as InCallPresenter).dakal.get().currentState == AudioStateHolder.CallActiveState) CallActionItems.IncomingCallType else CallActionItems.OutgoingCallType,
        )
        // toList stores a List built from the manager's current devices rather than the manager's
        // collection itself.
        9 -> (input as CallUiState).copy(
            selectedAudioType = (capture2 as AudioType),
            availableAudioDevices = (capture1 as InCallPresenter).audioDeviceManager.availableDevices.toList(),
        )
        // Stores the address text and its state unchanged from the captures.
        10 -> (input as CallUiState).copy(
            rideAddressState = (capture2 as RideAddressState),
            passengerAddress = (capture1 as String),
        )
        // The Ref wrappers are read when the reducer runs, so the values assigned to them before
        // that call are the ones stored.
        11 -> (input as InRideUIState).copy(
            isErrorOnNetIncomeCalculation = (capture1 as Ref.BooleanRef).element,
            inRidePrice = (capture2 as Ref.ObjectRef<String>).element,
        )
        // The error status picks the toast text, and any status other than the three listed falls
        // back to acceptingRideFailedNew.
        12 -> (input as InRideOfferUiState).copy(
            toastMessage = (capture1 as InRideOfferFragment).let { safeToastMessage ->
                when ((capture2 as DataLayerError).errorStatus) {
                    1007 -> safeToastMessage.texts.acceptingRideFailedAcceptedBefore
                    1008 -> safeToastMessage.texts.acceptingRideFailedByUser
                    1047 -> safeToastMessage.texts.errorAcceptRideSameNumber
                    else -> safeToastMessage.texts.acceptingRideFailedNew
                }
            },
        )
        // Worked example: pending incentives at 30 and 50 give 30 + 20 = 50. With none pending,
        // active ones at 40 and 90 give 90. An empty list gives the Empty state and 0.
        13 -> (input as IncentiveUiState).let { safeIncentiveUiState ->
            val incentiveResponse = capture1 as IncentiveResponse
            // Entries with a remaining time of 0 or less are ignored by both searches below.
            val incentivesState = if (incentiveResponse.incentives.isEmpty()) IncentiveTimerState.Empty else IncentiveTimerState.WithIncentives(incentiveResponse.incentives)
            // Shortest pending time plus a margin of 20, else the longest active time, else 0.
            val minPendingRemainingTime = incentiveResponse.incentives
                .filter { it.remainingTime > 0L && it.isPending }
                .minOfOrNull { it.remainingTime }
            val remainingTime = if (minPendingRemainingTime != null) {
                minPendingRemainingTime + 20
            } else {
                incentiveResponse.incentives
                    .filter { it.remainingTime > 0L && it.isActive }
                    .maxOfOrNull { it.remainingTime } ?: 0L
            }
            safeIncentiveUiState.copy(
                incentivesState = incentivesState,
                minPendingOrMaxActiveRemainingTime = remainingTime,
            )
        }
        // The flag is cleared before the event is sent. The argument must be the selected index as
        // an Int.
        14 -> Unit.also { (capture2 as MutableState<Boolean>).value = false; (capture1 as LoggedOutView).presenterHandler.handleEvent(LocaleEvent.Selected(input as Int)) }
        // Adds one fixed leading item, then one item per message. Each row's content receives the
        // whole list and the chat user.
        15 -> {
            val scope = input as LazyListScope
            val messages = capture1 as List<*>
            scope.item(content = RideComposableLambdas.lambda_2)
            scope.items(
                count = messages.size,
                itemContent = composableLambdaInstance(-1135646343, true, ChatMessagesItems(messages, capture2 as ChatUser)) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }
        // Ignores the argument. The state update runs before the timer coroutine is launched in
        // the captured scope.
        16 -> {
            val presenter = capture1 as NextRidePresenter
            presenter.state.update(StateReducerLambda(28))
            (capture2 as CoroutineScope).launch(block = NextRideTimerCoroutine(presenter, null))
            Unit
        }
        // A null capture1 falls back to the interactor's default error text. Loading and
        // validation are both switched off.
        17 -> (input as OtpUiState).copy(
            isLoading = false, isValidateEnable = false,
            otpError = (capture1 as String?) ?: (capture2 as OtpInteractor).otpTexts.error,
        )
        // Reads both Ref flags when the reducer runs, as in case 11.
        18 -> (input as OfferUiState).let { safeOfferUiState ->
            safeOfferUiState.copy(
                inRideElapseTimerVisibility = (capture1 as Ref.BooleanRef).element,
                inRideArrivedToDestinationBtnVisibility = (capture2 as Ref.BooleanRef).element,
            )
        }
        // Ignores the argument and removes the captured offer from the repository.
        19 -> Unit.also { (capture1 as OfferRepository).removeOffer(capture2 as OfferEntity) }
        // The argument is only cast, never read. Because && short-circuits, the captured predicate
        // is not called when in-ride offers are disallowed.
        20 -> (input as List<*>).let { (capture1 as OnlineDataProvider).isInRideOfferAllowed() && (capture2 as () -> Boolean)() }
        // Both targets receive the same converted text. A lambda that ends in an assignment
        // returns Unit.
        21 -> (input as String).let { safeText ->
            (capture1 as MutableState<String>).value = safeText.convertToArabicNumber()
            (capture2 as DateDialogField).value = safeText.convertToArabicNumber()
        }
        // Unlike case 15, no leading item is added. Each row gets the list and the click callback.
        22 -> {
            val scope = input as LazyListScope
            val messagePredefineItemClick = capture2 as Function2<*, *, *>
            val messages = capture1 as List<*>
            scope.items(
                count = messages.size,
                itemContent = composableLambdaInstance(-637668456, true, PredefinedMessagesItems(messages, messagePredefineItemClick)) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }
        // Both reason lists are mapped from the response. The rate and ride id come from the view
        // model's data provider, which must be a RatingDataProvider.
        23 -> (input as RatingUiState).let { safeRatingUiState -> safeRatingUiState.copy(thanksVisibility = false, ratingReasons = (capture1 as RatingReasonsResponse).positives.map{safePositiveItem -> safePositiveItem.toRatingReason() }, negativeRatingReasons = (capture1 as RatingReasonsResponse).negatives.map{safeNegativesItem -> safeNegativesItem.toRatingReason() }, currentRate = ((capture2 as BaseViewModel).dataProvider as RatingDataProvider).rideRatingData.rate, rideId = ((capture2 as BaseViewModel).dataProvider as RatingDataProvider).rideRatingData.rideId,)
        }
        // Copies the manager's default endpoints with the captured UI mode, and enables the GPS
        // toggle.
        24 -> (input as RootUiState).let { safeRootUiState -> safeRootUiState.copy(allowConnectionOnGPSToggle = true, endpoints = (capture1 as RootPresenter).dynamicEndpointsManager.default.copy(uiMode = (capture2 as UiMode)))}
        // The pair's second value is removed from the captured list before the click event is sent
        // for the pair's first value, which must be a Banner. remove deletes only the first match
        // and does nothing when the value is absent.
        25 -> (input as Pair<*, *>).let { safePair ->
            (capture1 as MutableList<Any?>).remove(safePair.second)
            (capture2 as SupportScreen).presenterHandler.handleEvent(BannerEvent.Clicked(safePair.first as Banner))
            Unit
        }
        // When the category has no subcategory list, nothing is added to the scope.
        26 -> {
            val scope = input as LazyListScope
            val category = capture1 as SupportCategory
            val subcategoryItemSelected = capture2 as Function1<*, *>
            category.supportSubcategories?.let { subcategories ->
                scope.items(
                    count = subcategories.size,
                    itemContent = composableLambdaInstance(-2012308959, true, SupportSubcategoriesItems(subcategories, subcategoryItemSelected)) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            Unit
        }
        // Takes the seen flag from the ticket and replaces the messages wholesale with capture2.
        27 -> (input as SupportTicketingChatUiState).copy(seen = (capture1 as SupportTicketItem).isSeen, messages = (capture2 as List<*>))
        // Item keys and content types are derived from the same list, and capture2 is passed
        // through as a nullable Boolean.
        28 -> {
            val scope = input as LazyListScope
            val chatMessages = capture1 as List<*>
            scope.items(
                count = chatMessages.size,
                key = ChatMessageKey(KeyLambda(3), chatMessages),
                contentType = ChatMessageContentType(chatMessages),
                itemContent = composableLambdaInstance(-1091073711, true, ChatMessageItems(chatMessages, capture2 as Boolean?)) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }
        else -> (input as SupportedLocalesEntity).let { entity ->
            (capture1 as NetworkLocaleProvider).supportedLocales = LocaleProviderMapper.toLocaleProviderData(entity)
            (capture2 as LocaleSelectionHandler).subject.accept(entity)
            Unit
        }
    }

    /**
     * Lets callers pass a String as the first capture; it delegates to the primary constructor
     * unchanged.
     */
    constructor(caseId: Int, capture1: String, capture2: Any?) : this(caseId, capture1 as Any?, capture2)
}
