package app.core

import androidx.compose.runtime.Composable
import cab.snapp.driver.profile.units.personalinfo.dehkhoda.EditPersonalInfoTexts

/**
 * Asks before the phone number is changed; shown while [phoneNumber] (the current one) is set.
 * Confirming closes it and goes on.
 */
@Composable
fun ConfirmEditPhoneNumberDialog(
    phoneNumber: String?,
    onConfirmClicked: () -> Unit,
    onCloseConfirmEditDialog: () -> Unit,
) {
    val texts = LocalDehkhodaTexts.current as EditPersonalInfoTexts
    ModalDialog(
        isVisible = phoneNumber != null,
        title = phoneNumber?.convertToArabicNumber(),
        description = texts.editPersonalInfoEditPhoneNumberDialogMessage,
        onDismissRequest = onCloseConfirmEditDialog,
        confirmButtonText = texts.editPersonalInfoEditPhoneNumberDialogContinue,
        onConfirm = {
            onCloseConfirmEditDialog()
            onConfirmClicked()
        },
        dismissButtonText = texts.editPersonalInfoEditPhoneNumberDialogCancel,
    )
}
