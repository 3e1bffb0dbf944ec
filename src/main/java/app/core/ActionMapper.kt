/*
 * Routes many UI callbacks through one Function1 class whose two constructor values, a captured
 * object and a branch number, never change, so an instance runs the same branch on every call. On
 * invoke, the chosen branch casts both the captured object and the incoming value to the types it
 * expects. It then either returns a copy of a UI state with some fields replaced from the captured
 * object, or forwards the value to a view model, relay or delegate and returns Unit. A captured
 * object or value of the wrong type for its branch makes the cast throw ClassCastException.
 */
package app.core

import app.galdeto.passkey.units.passkeyManagement.dehkhoda.PasskeyManagementTextResource
import cab.snapp.call.units.postCallFeedBack.dehkhoda.PostCallFeedBackTexts
import cab.snapp.driver.auth.units.otp.dehkhoda.OtpTexts
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationPreviewItemEntity
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.network.models.HttpNetworkEngine
import cab.snapp.driver.performancereport.models.entities.PerformanceEntity
import cab.snapp.driver.performancereport.units.performancereport.textResource.PerformanceReportTextResource
import cab.snapp.driver.profile.units.edit.dehkhoda.ProfileEditTexts
import cab.snapp.driver.profile.units.petrol.dehkhoda.PetrolTexts
import cab.snapp.driver.profile.units.profile.dehkhoda.ProfileTexts
import cab.snapp.driver.rating.units.ratingreport.textResource.RatingReportTextResource
import cab.snapp.driver.ride.models.entities.ride.RideDetailsEntity
import cab.snapp.driver.ride.rating.units.rating.textResource.RideRatingTextResource
import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState
import cab.snapp.driver.ride.units.nextride.dehkhoda.NextRideTexts
import cab.snapp.driver.ride.units.offer.dehkhoda.OfferTexts
import cab.snapp.driver.ride.units.online.dehkhoda.OnlineTexts
import cab.snapp.driver.ride.units.postRideFeedback.dehkhoda.PostRideFeedBackTexts
import cab.snapp.driver.ride.units.postride.dehkhoda.PostRideTexts

// Shared callback: `id` picks which UI-state mapping or side effect runs on the captured value.
class ActionMapper(val captured: Any?,
              val id: Int) : Function1<Any?, Any?> {
    /**
     * Mapping branches return the new state object and side-effect branches return Unit, so a
     * caller must know which kind its id selects.
     */
    override fun invoke(value: Any?): Any? {
        // Ids 0 through 28 have explicit branches; every other id, negative ones included, falls
        // to the final else, which treats the captured object as the rating report text resource.
        return when (id) {
            0 -> {
                // Side-effect branches (0, 1, 2, 4, 5, 11, 21, 25, 26) finish with Unit, so their
                // return value carries nothing.
                val item = value as NotificationCenterItem
                (captured as NotificationCenterViewModel).eventHandler.handleEvent(NotificationCenterEvent.MessageClicked(item))
                Unit
            }
            1 -> {
                val config = value as NetworkEngineConfig
                val provider = captured as NetworkEngineProvider
                // Only the Cronet config selects the Cronet engine; any other config value falls
                // back to OkHttp.
                val engine: HttpNetworkEngine = if (config == NetworkEngineConfig.Cronet) {
                    HttpNetworkEngine.Cronet
                } else {
                    HttpNetworkEngine.OkHttp
                }
                // The relay is fed before currentEngine is assigned, so a subscriber that reads
                // currentEngine synchronously during the emission still sees the previous engine.
                provider.engineRelay.accept(engine)
                provider.currentEngine = engine
                Unit
            }
            2 -> {
                val details = value as RideDetailsEntity
                val viewModel = captured as CurrentRideViewModel
                val baseRide = details.baseRide
                // A ride without a baseRide leaves the view model state untouched instead of
                // mapping a null ride.
                if (baseRide != null) {
                    viewModel.state.update(RideStateMapper(baseRide, 1))
                }
                Unit
            }
            // The text branches (3, 6, 7, 9, 10, 12, 16, 20, 22, 23, 24, 27 and else) swap only
            // the text resource into an otherwise unchanged copy of the state.
            3 -> (value as NextRideUiState).copy(texts = captured as NextRideTexts)
            4 -> {
                val intValue = value as Int
                (captured as NextRideViewModel).eventHandler.handleEvent(RideEvent.OptionSelected(intValue))
                Unit
            }
            5 -> {
                val entity = value as NotificationPreviewItemEntity
                (captured as NotificationPreviewViewModel).previewClicks.accept(entity)
                Unit
            }
            6 -> (value as OtpUiState).copy(texts = captured as OtpTexts)
            7 -> (value as OfferUiState).copy(texts = captured as OfferTexts)
            8 -> {
                // The fields are read in one order, but the OnlineDialog constructor takes them as
                // title, image, primary action, secondary action, message.
                val data = captured as DialogData
                val title = data.title
                val primaryAction = data.primaryAction
                val secondaryAction = data.secondaryAction
                val image = data.image
                val message = data.message
                (value as OnlineUiState).copy(
                    dialog = OnlineDialog(title, image, primaryAction, secondaryAction, message)
                )
            }
            9 -> (value as OnlineUiState).copy(texts = captured as OnlineTexts)
            10 -> (value as PasskeyManagementUiState).copy(texts = captured as PasskeyManagementTextResource)
            11 -> {
                (captured as PasskeyManagementViewModel).events.accept(value as PasskeyEvent)
                Unit
            }
            12 -> (value as PerformanceReportUiState).copy(textResource = captured as PerformanceReportTextResource)
            // The tooltip flag is read through the interactor's data provider each time this
            // branch runs, and the cast fails if that provider is of another type.
            13 -> (value as PerformanceReportUiState).copy(
                hasSeenRatingTooltip = ((captured as PerformanceReportInteractor).dataProvider as PerformanceReportDataProvider).hasSeenRatingTooltip()
            )
            // Loading and error are cleared and all totals come from the daily report. isInactive
            // needs mileage 0f, other income 0 and net income 0; for example, mileage 0f, net 0
            // and other 5 gives false.
            14 -> {
                val entity = captured as PerformanceEntity
                // Only the first day is used; an empty days list gives a null item, which on its
                // own makes isTodayEmpty true.
                val item = entity.daily.days.firstOrNull()
                (value as PerformanceReportUiState).copy(
                    isLoading = false,
                    error = null,
                    updatedAt = entity.daily.updatedAt,
                    newJoiner = entity.daily.newJoiner,
                    totalMileage = entity.daily.totalMileage,
                    totalNetIncome = entity.daily.totalNetIncome,
                    totalCashIncome = entity.daily.totalCashIncome,
                    totalCreditIncome = entity.daily.totalCreditIncome,
                    totalOtherIncome = entity.daily.totalOtherIncome,
                    item = item,
                    isInactive = entity.daily.totalMileage == 0f && entity.daily.totalOtherIncome == 0
                        && entity.daily.totalNetIncome == 0,
                    isTodayEmpty = item == null || !DateUtils.isDateToday(item.date)
                        || (item.rideCount == 0 && item.mileage == 0F && item.cancelCount == 0
                            && item.acceptedCount == 0 && item.income.net == 0 && item.income.other == 0)
                )
            }
            // The cities are taken from the signup repository, reached through the interactor's
            // data provider, replacing whatever list the state held.
            15 -> (value as SignupUiState).copy(
                cities = ((captured as SignupInteractor).dataProvider as SignupDataProvider).signupRepository.cities
            )
            16 -> (value as PetrolUiState).copy(texts = captured as PetrolTexts)
            17 -> {
                val pair = captured as Pair<*, *>
                // A null first element yields a null profile. The second element must be a
                // ConfigHolder whose value is a ProfileConfigEntity.
                val first = pair.first as ProfileEntity?
                val profile = first?.profile
                (value as PetrolUiState).copy(
                    profileConfig = (pair.second as ConfigHolder<*>).value as ProfileConfigEntity,
                    profile = profile
                )
            }
            // The texts are passed by position, so they fill the first parameter of the state's
            // copy.
            18 -> (value as PostCallFeedBackUiState).copy(captured as PostCallFeedBackTexts)
            19 -> {
                // Only message, income and todayIncome are overwritten; every other feedback field
                // keeps its value.
                val data = captured as PostRideFeedBackData
                (value as PostRideFeedBackUiState).copy(
                    message = data.message,
                    income = data.income,
                    todayIncome = data.todayIncome
                )
            }
            20 -> (value as PostRideFeedBackUiState).copy(texts = captured as PostRideFeedBackTexts)
            21 -> {
                val floatValue = value as Float
                (captured as PostRideFeedBackViewModel).eventHandler.handleEvent(PostRideFeedBackEvent.RatingChanged(floatValue))
                Unit
            }
            22 -> (value as PostRideUiState).copy(texts = captured as PostRideTexts)
            23 -> (value as ProfileEditUiState).copy(texts = captured as ProfileEditTexts)
            24 -> (value as ProfileUiState).copy(texts = captured as ProfileTexts)
            25 -> {
                val entity = value as ProfileEntity
                (captured as ProfileViewModel).profileUpdates.accept(entity)
                Unit
            }
            26 -> {
                (captured as ResultDelegate).onResultReceived(DelegationResult.Completed)
                Unit
            }
            27 -> (value as RatingUiState).copy(textResource = captured as RideRatingTextResource)
            // The captured distribution replaces the state's ratingDistributes, and every other
            // rating report field is kept.
            28 -> (value as RatingReportUiState).copy(ratingDistributes = captured as RatingDistributes)
            else -> (value as RatingReportUiState).copy(textResource = captured as RatingReportTextResource)
        }
    }
}
