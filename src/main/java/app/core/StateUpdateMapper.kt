/*
 * Holds one captured value and an integer kind, and when invoked applies the update that kind
 * picks to its input. Most kinds cast the input to a screen's state type and the captured value to
 * a text bundle or helper, then return a copy of the state with one or more fields replaced. Kinds
 * 13, 16, 18 and 23 instead act on the captured object and return Unit, and kind 6 returns the
 * captured state itself. Nothing checks the pairing of kind, captured value and input when the
 * object is built, so a mismatch only fails as a cast error inside invoke.
 */
package app.core

import androidx.compose.ui.platform.SoftwareKeyboardController

import cab.snapp.call.units.inCall.dehkhoda.InCallTexts
import cab.snapp.driver.desireddestination.units.button.dehkhoda.DesiredDestinationButtonText
import cab.snapp.driver.desireddestination.units.main.dehkhoda.DesiredDestinationMainText
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialTexts
import cab.snapp.driver.financial.units.iban.dehkhoda.IbanTexts
import cab.snapp.driver.messages.units.fullScreen.image.fullScreenTextResource.FullScreenImageTextResource
import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import cab.snapp.driver.profile.units.carspecs.dehkhoda.EditCarSpecsTexts
import cab.snapp.driver.profile.units.documentinfo.dehkhoda.EditDocumentInfoTexts
import cab.snapp.driver.profile.units.documentuploader.dehkhoda.DocumentUploaderTexts
import cab.snapp.driver.profile.units.personalinfo.dehkhoda.EditPersonalInfoTexts
import cab.snapp.driver.profile.units.phonenumber.arc.ScreenState
import cab.snapp.driver.profile.units.phonenumber.dehkhoda.EditPhoneNumberTexts
import cab.snapp.driver.profile.units.vehicleinfo.dehkhoda.EditVehicleInfoTexts
import cab.snapp.facialbiometrics.units.onBraoding.dehkhoda.OnBoardingText
import cab.snapp.facialbiometrics.units.snapShot.dehkhoda.SnapShotText

/**
 * Shared state-update function; [kind] selects the update and [capturedValue] is the value it closes over.
 */
class StateUpdateMapper(
    val capturedValue: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The result type depends on the branch: a copied state, the captured state, or Unit. A caller
     * has to know which kind it built before it can use the returned value.
     */
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                val s = input as DesiredDestinationButtonUiState
                val desiredDestinationButtonText = capturedValue as DesiredDestinationButtonText
                s.copy(
                    desiredDestinationButtonText = desiredDestinationButtonText,
                )
            }

            // The error text comes from the interactor's current uiState value, not from the input
            // state. The branch also casts that value to DesiredDestinationButtonUiState, so the
            // interactor must hold that type at the moment of the call.
            1 -> {
                val s = input as DesiredDestinationButtonUiState
                val interactor = capturedValue as DesiredDestinationButtonInteractor
                s.copy(
                    errorViewText = (interactor.uiState.value as DesiredDestinationButtonUiState).desiredDestinationButtonText.error,
                )
            }

            2 -> {
                val s = input as DesiredDestinationMainUiState
                val it = capturedValue as UiState
                s.copy(
                    desiredDestinationButtonStatus = it,
                )
            }

            3 -> {
                val s = input as DesiredDestinationMainUiState
                val desiredDestinationMainText = capturedValue as DesiredDestinationMainText
                s.copy(
                    desiredDestinationMainText = desiredDestinationMainText,
                )
            }

            4 -> {
                val s = input as DocumentUploaderUiState
                val documentUploaderText = capturedValue as DocumentUploaderTexts
                s.copy(
                    documentUploaderText = documentUploaderText,
                )
            }

            5 -> {
                val s = input as EditCarSpecsUiState
                val editPhoneNumberText = capturedValue as EditCarSpecsTexts
                s.copy(
                    editCarSpecsTexts = editPhoneNumberText,
                )
            }

            // The input is cast only as a type check and is then dropped. The captured
            // EditCarSpecsUiState replaces the whole state, so no field of the input survives.
            6 -> {
                val s = input as EditCarSpecsUiState
                val it = capturedValue as EditCarSpecsUiState
                it
            }

            7 -> {
                val s = input as PresenterInitialState
                val editDocumentInfoTexts = capturedValue as EditDocumentInfoTexts
                s.copy(
                    editDocumentInfoTexts = editDocumentInfoTexts,
                )
            }

            8 -> {
                val s = input as EditPhoneNumberState
                val editPersonalInfoTexts = capturedValue as EditPersonalInfoTexts
                s.copy(
                    editPersonalInfoTexts = editPersonalInfoTexts,
                )
            }

            9 -> {
                val s = input as DocumentUploaderScreenState
                val it = capturedValue as ScreenState
                s.copy(
                    screenState = it,
                )
            }

            10 -> {
                val s = input as DocumentUploaderScreenState
                val nationCodeVerificationPurple = capturedValue as EditPhoneNumberTexts
                s.copy(
                    samplePictureText = nationCodeVerificationPurple,
                )
            }

            11 -> {
                val s = input as EditVehicleInfoUiState
                s.copy(
                    profileCompletionStatus = capturedValue as EditProfileInfoStatusEnum,
                )
            }

            12 -> {
                val s = input as EditVehicleInfoUiState
                val editPhoneNumberText = capturedValue as EditVehicleInfoTexts
                s.copy(
                    phoneNumberTexts = editPhoneNumberText,
                )
            }

            // The input event is passed to the config store's eventManagerEntity through accept.
            // The state value comes back as Unit, because this branch is used only for its side
            // effect.
            13 -> {
                val it = input as EventManagerEntity
                val configStore = capturedValue as MqttConfigStore
                configStore.eventManagerEntity.accept(it)
                Unit
            }

            14 -> {
                val s = input as FaceOnBoardingUiState
                val onBoardingText = capturedValue as OnBoardingText
                s.copy(
                    texts = onBoardingText,
                )
            }

            // The model comes from the fragment's dataProvider, which must be a
            // FacialOnBoardingDataProvider. If it is any other type, the cast throws while the
            // state is being updated.
            15 -> {
                val s = input as FaceOnBoardingUiState
                val onBoardingFragment = capturedValue as FacialOnBoardingFragment
                s.copy(
                    model =
                        (onBoardingFragment.dataProvider as FacialOnBoardingDataProvider)
                            .onBoardingType,
                )
            }

            // The Boolean input becomes the forward flag of an OnBoardingEvent.Toggled event,
            // which is sent to the presenter's eventHandler.
            16 -> {
                val forward = input as Boolean
                val presenter = capturedValue as OnBoardingPresenter
                presenter.eventHandler.handleEvent(
                    OnBoardingEvent.Toggled(forward),
                )
                Unit
            }

            17 -> {
                val s = input as FaceSnapShotState
                val snapShotText = capturedValue as SnapShotText
                s.copy(
                    snapShotText = snapShotText,
                )
            }

            // The surface view input is wrapped in SurfaceState.ReadySurfaceView and handed to the
            // verify page's presenterHandler.
            18 -> {
                val it = input as AspectRatioSurfaceView
                val verifyPage = capturedValue as ProgressVerifyPage
                verifyPage.presenterHandler.handleEvent(
                    SurfaceState.ReadySurfaceView(
                        it,
                    ),
                )
                Unit
            }

            // Besides setting the error text, this branch also sets shouldShowSelfServiceFlow to
            // false, so showing an error always hides the self-service flow.
            19 -> {
                val s = input as FinancialUiState
                val error = capturedValue as UiText
                s.copy(
                    error = error,
                    shouldShowSelfServiceFlow = false,
                )
            }

            20 -> {
                val s = input as FinancialUiState
                val financialTexts = capturedValue as FinancialTexts
                s.copy(
                    financialTexts = financialTexts,
                )
            }

            // The branch reads cashOutType from the interactor at the moment of the call, so it
            // copies whatever value the interactor holds at that time.
            21 -> {
                val s = input as FinancialUiState
                val financialInteractor = capturedValue as FinancialInteractor
                s.copy(
                    cashOutType = financialInteractor.cashOutType,
                )
            }

            22 -> {
                val s = input as FullScreenImageUiState
                s.copy(
                    textResource = capturedValue as FullScreenImageTextResource,
                )
            }

            // The input is ignored. The captured controller may be null, and in that case nothing
            // happens, so this kind is safe to build without a keyboard controller.
            23 -> {
                val keyboardController = capturedValue as SoftwareKeyboardController?
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                Unit
            }

            24 -> {
                val s = input as IbanUiState
                val ibanText = capturedValue as IbanTexts
                s.copy(
                    ibanText = ibanText,
                )
            }

            // Each field takes the entity's value when it is non-null and falls back to the
            // current state's value otherwise. For example, an entity with a null bankName keeps
            // the bankName already in the state.
            25 -> {
                val it = input as IbanUiState
                val ibanEntity = capturedValue as IbanEntity
                val holderName1 = (ibanEntity.holderName ?: it.holderName)
                val bankName1 = (ibanEntity.bankName ?: it.bankName)
                val ibanNumberNotFormatted1 = (ibanEntity.iban ?: it.shebaNumber)
                // The length check runs on the raw value, with no "IR" removed. For example, "IR"
                // followed by 22 digits is 24 characters and passes. When both the entity and the
                // state have a null iban, the empty fallback gives length 0 and isIbanValid
                // becomes false.
                val shouldClear = (ibanEntity.iban ?: it.shebaNumber) ?: ""
                val shouldShowIban1 = shouldClear.length == 24
                // A missing date sets isDateEmpty to true and leaves registeredDate null.
                val shouldShowError = ibanEntity.date == null
                val appesdetiladeAtTime = ibanEntity.date
                val date = appesdetiladeAtTime?.date
                it.copy(
                    isIbanValid = shouldShowIban1,
                    bankName = bankName1,
                    holderName = holderName1,
                    shebaNumber = ibanNumberNotFormatted1,
                    isDateEmpty = shouldShowError,
                    registeredDate = date,
                )
            }

            // The bank name is valid when it is non-null and non-empty, and the holder name
            // follows the same rule. The branch also always marks the inquiry as completed, sets
            // holderNameNotAccessible and shouldShowRemainedTimeFinish to false, and derives
            // isDateEmpty from whether the date is null.
            26 -> {
                val it = input as IbanUiState
                val ibanInfo = capturedValue as IbanInfo
                val bankName2 = ibanInfo.bankName?.convertToArabicNumber()
                val holderName2 = ibanInfo.holderName?.convertToArabicNumber()
                // The replace is case-sensitive and removes every "IR" in the string, not only a
                // leading one.
                val ibanNumberNotFormatted2 = ibanInfo.iban?.replace("IR", "", false)
                val holderNameSuccessful1 = ibanInfo.holderName.isNullOrEmpty().not()
                // The 24-character check runs on the iban after "IR" is removed. For example, 24
                // digits with a prefix (26 characters) passes, and "IR" plus 22 digits does not.
                val shouldShowIban2 = ibanNumberNotFormatted2?.length == 24
                val shouldShowIbanError1 = ibanInfo.bankName.isNullOrEmpty().not()
                val appesdetiladeAtTime1 = ibanInfo.date
                val date1 = appesdetiladeAtTime1?.date
                it.copy(
                    isIbanValid = shouldShowIban2,
                    isBankNameValid = shouldShowIbanError1,
                    isHolderNameValid = holderNameSuccessful1,
                    shouldShowRemainedTimeFinish = false,
                    bankName = bankName2,
                    holderName = holderName2,
                    shebaNumber = ibanNumberNotFormatted2,
                    isInquiryCompleted = true,
                    holderNameNotAccessible = false,
                    inquiryDate = date1,
                    isDateEmpty = ibanInfo.date == null,
                )
            }

            // This branch calls cancel on the interactor's timerJob, if there is one, as a side
            // effect while it updates the state. It then clears remainedTime, so the stopped
            // countdown no longer shows a value.
            27 -> {
                val it = input as IbanUiState
                val job = (capturedValue as IbanInteractor).timerJob
                if (job != null) {
                    job.cancel()
                }
                it.copy(
                    remainedTime = null,
                )
            }

            // Latitude takes the second element of the relay's current pair, and longitude takes
            // the first. When the relay's value is null, both become empty strings.
            28 -> {
                val s = input as SelectionState
                val mixedLocationRelayHolder = capturedValue as UrlRelayHolder
                s.copy(
                    latitude = (mixedLocationRelayHolder.urlRelay.value?.second ?: ""),
                    longitude = (mixedLocationRelayHolder.urlRelay.value?.first ?: ""),
                )
            }

            else -> {
                // Every kind not handled above, including any value outside 0 to 28, ends up here.
                // In that case the input must be a CallUiState and the captured value must be
                // InCallTexts.
                val s = input as CallUiState
                val currentText = capturedValue as InCallTexts
                s.copy(
                    currentText = currentText,
                )
            }
        }
}
