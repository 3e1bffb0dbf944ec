/*
 * Picks one behaviour per reducerId, fixed at construction: it either returns a copy of the
 * incoming UI state with a field taken from arg, passes p1 as an event to a handler reached
 * through arg, or works out a value from arg alone. Each branch casts both arg and p1 with as, so
 * the caller must pair each id with the right runtime types, or invocation throws
 * ClassCastException. Event branches return whatever the handler returns, and state branches
 * return the new state for the caller to keep.
 */
package app.core

import android.net.ConnectivityManager

import androidx.activity.result.ActivityResult

import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyTextResource

import cab.snapp.call.units.call.dehkhoda.CallTexts
import cab.snapp.call.units.callTypePicker.dehkhoda.CallTypePickerTexts
import cab.snapp.driver.banning.dehkhoda.BanningTexts
import cab.snapp.driver.financial.units.bankaccounts.arc.TabTags
import cab.snapp.driver.financial.units.bankaccounts.dehkhoda.BankAccountTexts
import cab.snapp.driver.financial.units.debitcard.dehkhoda.DebitCardTexts
import cab.snapp.driver.models.dataAccessLayer.entities.BankInformation
import cab.snapp.driver.models.dataAccessLayer.entities.NotificationCenterCountResponse
import cab.snapp.driver.models.dataAccessLayer.entities.profile.UserProfile
import cab.snapp.driver.network.models.NetworkState
import cab.snapp.driver.ride.units.chatPopUp.dehkhoda.ChatPopupTexts
import cab.snapp.driver.units.dashboard.entity.dehkhoda.DashboardTexts
import cab.snapp.driver.webview.publics.InAppWebViewActions

import kotlinx.coroutines.launch

/**
 * Hybrid class for State reduction.
 * Depending on [reducerId] it either copies a UI state or forwards an event to [arg].
 * */
class StateReducer(val arg: Any? = null, val reducerId: Int = 17) : Function1<Any?, Any?> {
    /**
     * Ids 0 to 28 each have their own branch; every other id, negative ones included, falls into
     * the DesiredDestinationButtonUiState branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (reducerId) {
            0 -> {
                // Only the DETACHED action detaches the terms screen; any other value is ignored,
                // and the branch still yields Unit.
                if (p1 == InAppWebViewActions.DETACHED) {
                    (arg as AboutUsPresenter).router.detachTermsAndConditions()
                }
                Unit
            }

            1 -> {
                // aboutContent may be null, and the safe call then leaves showAboutUsContext null;
                // showShimmer is switched off in both cases.
                val intro = arg as AboutContentSource
                (p1 as AboutUsUiState).copy(
                    showAboutUsContext = intro.aboutContent?.convertToArabicNumber(),
                    showShimmer = false
                )
            }

            2 -> {
                (p1 as AddressInfoViewState).copy(cities = (arg as AddressInfoInteractor).dataProvider.signupRepository.cities)
            }

            3 -> {
                (p1 as BankAccountUiState).copy(texts = arg as BankAccountTexts)
            }

            // This is a strict equality test, so any tag other than TabTags.DEBIT clears
            // debitTabSelected.
            4 -> {
                (p1 as BankAccountUiState).copy(debitTabSelected = (arg as TabTags) == TabTags.DEBIT)
            }

            5 -> {
                     (arg as ToggleHost).eventHandler.handleEvent(ToggleEvents.ToggleChanged(p1 as Boolean))

            }

            6 -> {
                (p1 as BanningUiState).copy(texts = arg as BanningTexts)
            }

            // Launches BanningEntityEmitter in the repository's own scope and returns at once, so
            // the emission can finish after invoke has returned.
            7 -> {
              (arg as BanningRepository).scope.launch(block = BanningEntityEmitter(arg , p1 as BanStatus))
              Unit
            }

            8 -> {
               (p1 as CallUiState).copy(texts = arg as CallTexts)
            }

            9 -> {
                (p1 as CallTypePickerState).copy(callTypePickerTexts = arg as CallTypePickerTexts)
            }

            10 -> {
                (p1 as ChatPopUpUiState).copy(texts = arg as ChatPopupTexts)
            }

            11 -> {
                // The Pair's first item is read as a Number and cut down by toInt, so 3L gives 3
                // and 2.9 gives 2; the second item must be a String.
                val value = p1 as Pair
                (arg as PickerPresenter).eventHandler.handleEvent(PickerEvents.PickerSelected((value.first as Number).toInt(), value.second as String)
                )
            }

            12 -> {
               // p1 is ignored here; the result depends only on the ConnectivityManager held in
               // arg.
               if ((arg as ConnectivityManager).isConnected()) {
                    NetworkState.CONNECTED
                } else {
                    NetworkState.DISCONNECTED
                }
            }

            // Reads the presenter's state at call time, so the error is whatever
            // cannotUseEasyLogin holds at that moment.
            13 -> {
                (p1 as CreatePasskeyUiState).copy(securityError = (arg as CreatePasskeyPresenter).state.value.textResource.cannotUseEasyLogin)

            }

            14 -> {
               (p1 as CreatePasskeyUiState).copy(textResource = arg as CreatePasskeyTextResource)
            }

            15 -> {
               (arg as PasskeyPresenter).eventHandler.handleEvent(featureState = FeatureState.PasskeyResult(p1 as ActivityResult ))
            }

            16 -> {
                (p1 as DashboardUiState).copy(texts = arg as DashboardTexts)
            }

            // arg may be null, and this is the branch a no-argument StateReducer() lands in; with
            // a null arg, termsLink is cleared.
            17 -> {
               (p1 as DashboardUiState).copy(termsLink = (arg as TermsEntity?)?.termsLink)
            }

            18 -> {
               (p1 as DashboardUiState).copy(showCopyRightText = (arg as MapEntity).isMapbox)
            }

            // A missing rating becomes 0.0, and the name is joined from first name, a space and
            // last name, either of which may be null.
            19 -> {
               val p = p1 as DashboardUiState
               val user = (arg as UserProfile)
               p.copy(
                    driverInfoData = p.driverInfoData.copy(
                        rate = user.rating ?: 0.0,
                        driverImageUrl = user.personalInfo?.photoUrl,
                        driverName = StringFormatter.join((user.personalInfo?.firstName), " ", (user.personalInfo?.lastName))
                    )
                )
            }

            20 -> {
               (p1 as DashboardUiState).copy(menuConfigEntity = (arg as ChipConfig))
            }

            21 -> {
               val state = arg as UpdateEntity
                (p1 as DashboardUiState).copy(updateEntity = state, showUpdateDialog = true)
            }

            // The tooltip group shows only while the presenter's current state has isAvailable
            // false.
            22 -> {
              (p1 as DashboardUiState).copy(showToolTipGroup = (arg as DashboardPresenter).state.value.isAvailable.not())
            }

            // A null count is treated as 0, so the badge shows only for counts above zero; for
            // example, 3 gives true and null gives false.
            23 -> {
                (p1 as DashboardUiState).copy(
                    showUnseenIncentiveBadge = ((arg as UnseenIncentiveCount).unseenCount ?: 0) > 0
                )
            }

            24 -> {
                (p1 as DashboardUiState).copy(
                    driverInfoData = (p1).driverInfoData.copy(
                        notificationCount = (arg as NotificationCenterCountResponse).count
                    )
                )
            }

            25 -> {
                (p1 as DebitCardUiState).copy(texts = arg as DebitCardTexts)
            }

            // foundCardNumber is set to true even when the nullable BankInformation is null.
            26 -> {
                (p1 as DebitCardUiState).copy(bankInformation = (arg as BankInformation?), foundCardNumber = true)
            }

            // After the as cast, arg is smart-cast, so showInformation is true only for a
            // non-null, non-empty card number; submit is enabled and loading and edit mode are
            // cleared in every case.
            27 -> {
                (p1 as DebitCardUiState).copy(
                    enableSubmitOrEditButton = true,
                    cardNumber = (arg as DebitCardEntity).cardNumber,
                    debitCardChangesLoading = false,
                    showInformation = !arg.cardNumber.isNullOrEmpty(),
                    editMode = false
                )

            }



            // A null text is passed on as an empty string.
            28 -> {
                (arg as BankInputHost).handler.handleEvent(
                    BankInputEvent1.ActionEvents.CardNumberChanged((p1 as String?).orEmpty())
                )
            }

            else -> {
                (p1 as DesiredDestinationButtonUiState).copy(buttonState = arg as ButtonState)
            }
        }
    }
}
