/*
 * Maps a string onto one of several immutable UI state types, chosen by an integer kind. Each call
 * casts the incoming state to the type that kind expects and returns a copy with some fields
 * replaced. Because value and kind are fixed at construction, one instance always performs the
 * same update. A state of the wrong type throws ClassCastException, and the kinds that use !!
 * throw on a null value.
 */
package app.core

import cab.snapp.driver.financial.R
import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/**
 * Applies [value] to a UI state; [kind] selects which state type and which fields are updated.
 */
class UiStateUpdater(@JvmField val value: String?, @JvmField val kind: Int) : (Any?) -> Any {

    override fun invoke(uiState: Any?): Any {
        // Any kind not listed here, including 16, 17 and 19, falls to the else branch and sets
        // toastText on a PaymentUiState.
        return when (kind) {
            0 -> (uiState as InstantCashOutUiState).copy(
                isSuccessDialogVisible = true,
                amountCredit = value!!
            )
            1 -> (uiState as InstantCashOutUiState).copy(
                isErrorDialogVisible = true,
                errorDialogTitle = UiText.Resource(R.string.instant_cash_out),
                errorDialogMessage = if (!value.isNullOrEmpty()) {
                    UiText.Plain(value)
                } else {
                    UiText.Resource(R.string.error)
                },
                isLoading = false
            )
            2 -> (uiState as TextInputUiState).copy(text = value!!)
            3 -> (uiState as BankCardUiState).copy(
                isLoading = false,
                isHolderNameVisible = true,
                holderName = value!!
            )
            4 -> (uiState as InputFormUiState).copy(inputText = value)
            5 -> (uiState as DetailUiState).copy(title = value)
            6 -> (uiState as DashboardUiState).copy(
                isErrorVisible = true,
                errorMessage = value,
                isLoading = false
            )
            7 -> (uiState as DashboardUiState).copy(infoMessage = value)
            8 -> (uiState as OtpUiState).copy(otp = value!!)
            9 -> (uiState as OtpUiState).copy(
                isError = true,
                errorMessage = value
            )
            10 -> {
                // The stored number is the country code joined to this value after
                // removeCharIfStartsWith('0'), then passed through convertNumbersByLocale. The
                // state also moves to the EnterOtp step and stops loading.
                val phoneNumber = value!!
                (uiState as OtpUiState).copy(
                    isLoading = false,
                    step = OtpUiState.Step.EnterOtp,
                    phoneNumber = (CountryCodeProvider.getCountryCode()
                        + phoneNumber.removeCharIfStartsWith('0')).convertNumbersByLocale()
                )
            }
            11 -> (uiState as SignUpUiState).copy(
                errorMessage = value,
                isLoading = false
            )
            12 -> {
                val itemId = value!!
                val state = uiState as ItemListUiState
                // Copying into a new list leaves the old state's list untouched. The contains
                // check keeps each id at most once, so adding an id that is already present gives
                // an equal list.
                val list = ArrayList<String>()
                list.addAll(state.errorStateList)
                if (!state.errorStateList.contains(itemId)) {
                    list.add(itemId)
                }
                state.copy(errorStateList = list)
            }
            13 -> {
                val itemId = value!!
                val state = uiState as ItemListUiState
                val list = ArrayList<String>()
                list.addAll(state.errorStateList)
                // Removes only the first matching occurrence. An absent id leaves the copied list
                // unchanged.
                list.remove(itemId)
                state.copy(errorStateList = list)
            }
            14 -> (uiState as MessageUiState).copy(message = value!!)
            15 -> (uiState as RatingUiState).copy(comment = value!!)
            18 -> (uiState as SettingsUiState).copy(
                isErrorVisible = true,
                errorMessage = value ?: ""
            )
            20 -> (uiState as NoticeUiState).copy(
                isMessageVisible = true,
                message = value!!
            )
            21 -> (uiState as SelectionUiState).copy(selectedId = value!!)
            22 -> {
                val description = value!!
                (uiState as DescriptionUiState).copy(
                    description = description,
                    isDescriptionEmpty = description.length == 0
                )
            }
            23 -> (uiState as PaymentUiState).copy(inputValue = value!!)
            else -> (uiState as PaymentUiState).copy(toastText = value!!)
        }
    }
}
