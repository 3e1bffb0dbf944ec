/*
 * Applies one fixed state update chosen by an integer selector. Selectors 0–19 update
 * CarFormUiState, 20–25 update ConfirmUiState, and 26 onward update ChatPopUpUiState. An instance
 * is built once with its selector and then called as a plain function that maps the old state to a
 * new one. The input is cast to the type its branch expects, so passing another state type throws
 * ClassCastException.
 */
package app.core

import cab.snapp.driver.common.compose.components.carComponents.PlateType

// Several UI-state update functions in one class; [selector] picks which one runs.
class PlateUiStateTransform(private val selector: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (selector) {
        // Cases 0, 1 and 2 pair NORMAL, OLD and NEW with catalog entries 0, 1 and 2. So
        // plateTypeItems must keep that order and hold at least three items.
        0 -> (p1 as CarFormUiState).copy(
            plateType = PlateType.NORMAL,
            plateItem = PlateItemCatalog.plateTypeItems[0],
            showMismatchDialog = false,
        )

        1 -> (p1 as CarFormUiState).copy(
            plateType = PlateType.OLD,
            plateItem = PlateItemCatalog.plateTypeItems[1],
            showMismatchDialog = false,
        )

        2 -> (p1 as CarFormUiState).copy(
            plateType = PlateType.NEW,
            plateItem = PlateItemCatalog.plateTypeItems[2],
            showMismatchDialog = false,
        )

        3 -> (p1 as CarFormUiState).copy(showPlateBottomSheet = true)
        4 -> (p1 as CarFormUiState).copy(showInquiryCarPlateDialog = true)
        5 -> (p1 as CarFormUiState).copy(isIsInquiryCarPlateDialogVisible = true)
        6 -> (p1 as CarFormUiState).copy(showInquiryPlateInfoBottomSheet = true)
        // If accept is already checked, the same state object comes back untouched. Otherwise
        // accept is checked and cancel is cleared, which keeps the two choices exclusive.
        7 -> (p1 as CarFormUiState).let { state ->
            if (state.acceptChecked) state else state.copy(
                cancellationSelected = false,
                acceptChecked = true,
                cancellChecked = false,
            )
        }

        // Cancel works the same way in reverse, and cancellationSelected follows cancellChecked.
        8 -> (p1 as CarFormUiState).let { state ->
            if (state.cancellChecked) state else state.copy(
                cancellationSelected = true,
                acceptChecked = false,
                cancellChecked = true,
            )
        }

        9 -> (p1 as CarFormUiState).copy(errorDialogVisible = true)
        // Closes every dialog and sheet at once.
        10 -> (p1 as CarFormUiState).copy(
            isIsInquiryCarPlateDialogVisible = false,
            showMismatchDialog = false,
            plateNumberDialogVisible = false,
            etaInputEnabled = false,
            errorDialogVisible = false,
            showPlateBottomSheet = false,
        )

        11 -> (p1 as CarFormUiState).copy(inquiryPlateInfoVisible = true)
        12 -> (p1 as CarFormUiState).copy(inquiryPlateInfoConfirmed = true)
        13 -> (p1 as CarFormUiState).copy(hasRequestInquiryCarPlate = true)
        14 -> (p1 as CarFormUiState).copy(carPlateInquiryTipsShown = true)
        15 -> (p1 as CarFormUiState).copy(carPlateInquiryTipsDismissed = true)
        16 -> (p1 as CarFormUiState).copy(carPlateInquiryTipsVisible = true)
        17 -> (p1 as CarFormUiState).copy(
            finishRequested = true,
            backRequested = true,
        )

        18 -> (p1 as CarFormUiState).copy(etaInputEnabled = true)
        19 -> (p1 as CarFormUiState).copy(showMismatchDialog = true)
        // Cases 20–22 turn off the same three flags that 23–25 turn back on.
        20 -> (p1 as ConfirmUiState).copy(isNeedHelpButtonEnabled = false)
        21 -> (p1 as ConfirmUiState).copy(isFinalConfirmButtonMode = false)
        22 -> (p1 as ConfirmUiState).copy(showChatLoadingView = false)
        23 -> (p1 as ConfirmUiState).copy(isNeedHelpButtonEnabled = true)
        24 -> (p1 as ConfirmUiState).copy(isFinalConfirmButtonMode = true)
        25 -> (p1 as ConfirmUiState).copy(showChatLoadingView = true)
        26 -> (p1 as ChatPopUpUiState).copy(isFinishServicesConfirmation = false)
        27 -> (p1 as ChatPopUpUiState).copy(
            chatTitle = null,
            isDeviceBackPressButtonCloseButtonInChatMode = false,
            chatId = null,
        )

        // This gives the same result as case 27. Any other selector, whether negative or above 28,
        // falls to the last branch, which only clears isChatLoading.
        28 -> (p1 as ChatPopUpUiState).copy(
            chatTitle = null,
            isDeviceBackPressButtonCloseButtonInChatMode = false,
            chatId = null,
        )

        else -> (p1 as ChatPopUpUiState).copy(isChatLoading = false)
    }
}
