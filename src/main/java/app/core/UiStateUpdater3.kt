/*
 * Works as a function object on a UI state. It casts the state to the type that kind expects and
 * returns a copy with one or two fields set from text. A state of the wrong type throws
 * ClassCastException. Branches that use text!! throw NullPointerException on a null text, while
 * others store null as is.
 */
package app.core

import cab.snapp.driver.financial.R

// Applies one of several single-field UI state updates with the captured text; `kind` selects which.
class UiStateUpdater3(val text: String?, val kind: Int) :
    Function1<Any?, Any?> {

    /**
     * A text with non-whitespace content becomes a literal message. A null, empty or blank text
     * falls back to the generic error string resource.
     */
    private fun withErrorMessage(p1: Any?) =
        (p1 as FinancialUiState).copy(
            errorMessage = if (text?.isNotBlank() == true) {
                UiText.LiteralText(text)
            } else {
                UiText.ResourceText(R.string.error)
            }
        )

    /**
     * Any kind outside 0 to 28, including negative values, reaches the else branch. That branch
     * marks the financial state empty and stores text as totalCredit.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (p1 as CarFormUiState).copy(nationalId = text!!)
            1 -> (p1 as CarFormUiState).copy(plateNumberLeft = text!!)
            2 -> (p1 as CarFormUiState).copy(name = text!!)
            3 -> (p1 as CarFormUiState).copy(plateNumberRight = text!!)
            4 -> (p1 as CarFormUiState).copy(plateNumberCode = text!!)
            // Choosing a date also hides its picker in the same copy.
            5 -> (p1 as CarFormUiState).copy(endDate = text!!, isEndDatePickerVisible = false)
            6 -> (p1 as CarFormUiState).copy(startDate = text!!, isStartDatePickerVisible = false)
            7 -> (p1 as CarFormUiState).copy(year = text!!)
            8 -> (p1 as ChatPopUpUiState).copy(orderId = text)
            9 -> (p1 as DashboardUiState).copy(onlineStatusText = text)
            // driverInfoData is nested, so its own copy changes only its nationalId.
            10 -> (p1 as DashboardUiState).copy(driverInfoData = (p1 as DashboardUiState).driverInfoData.copy(nationalId = text))
            11 -> (p1 as DashboardUiState).copy(infoText = text!!)
            12 -> (p1 as DashboardUiState).copy(driverInfoName = text)
            13 -> (p1 as DashboardUiState).copy(successText = text!!)
            14 -> (p1 as DashboardUiState).copy(messages = text!!)
            15 -> (p1 as DashboardUiState).copy(sheetTitle = text)
            16 -> (p1 as DesiredDestinationMainUiState).copy(dialogState = DialogState(true, text!!))
            17 -> (p1 as EditCarSpecsUiState).copy(plateNumberRight = text!!)
            18 -> (p1 as EditCarSpecsUiState).copy(vehicleSerialNumber = text!!)
            19 -> (p1 as EditCarSpecsUiState).copy(libraryImageUrl = ImageSource.UriSource(text, true))
            20 -> (p1 as EditCarSpecsUiState).copy(plateNumberCode = text!!)
            21 -> (p1 as EditCarSpecsUiState).copy(plateNumberLeft = text!!)
            22 -> (p1 as EditCarSpecsUiState).copy(imageFile = ImageSource.UriSource(text, true))
            // Clears both image loading flags and stores text as the error pair's first element,
            // with null as the second.
            23 -> (p1 as EditCarSpecsUiState).copy(
                isLibraryImageLoading = false,
                isImageFileLoading = false,
                error = Pair(text, null)
            )
            24 -> (p1 as EditPhoneNumberState).copy(phoneNumber = text!!)
            25 -> (p1 as DocumentUploaderScreenState).copy(number = text!!)
            26 -> (p1 as FaceSnapShotState).copy(path = text!!, isImageTaken = true)
            27 -> (p1 as FinancialUiState).copy(description = UiText.LiteralText(text!!))
            28 -> withErrorMessage(p1)
            else -> (p1 as FinancialUiState).copy(empty = true, totalCredit = text!!)
        }
}
