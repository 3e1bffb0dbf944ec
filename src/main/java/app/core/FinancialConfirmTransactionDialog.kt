package app.core

import androidx.compose.runtime.Composable
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction

// The Kotlin form of FinancialConfirmTransactionDialogKt.java (the Compose compiler's output, left
// out), with the names its caller (FinancialScreen) gives the arguments.

/** Confirmation dialog that shows a transaction and offers to report an issue to support. */
@Composable
fun FinancialConfirmTransactionDialog(
    isVisible: Boolean,
    uiState: Transaction,
    onClickPositiveButton: () -> Unit,
    onClickNegativeButton: () -> Unit,
) {
    val texts = financialTexts
    ModalDialog(
        isVisible = isVisible,
        title = texts.doYouHaveIssue,
        description = "${uiState.txt.orEmpty()}\n${texts.ifYouHaveAnyIssueYouCanAskFromSupport}",
        confirmButtonText = texts.reportIssue,
        onConfirm = onClickPositiveButton,
        dismissButtonText = texts.close,
        onDismissRequest = onClickNegativeButton,
    )
}
