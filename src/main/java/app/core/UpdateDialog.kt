/*
 * Shows an update-available dialog whose body lists the release notes as bullet lines under a
 * title, with the confirm and cancel buttons calling the caller's callbacks. Whether it shows is
 * set by isDialogVisible, and the notes string is built by getReleaseNote and kept across
 * recompositions.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.R

@Suppress("DEPRECATION")
@Composable
fun UpdateDialog(
    isDialogVisible: Boolean,
    onBackPressed: () -> Unit = {},
    updateEntity: UpdateEntity?,
    onConfirmDialog: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    // Keyed on the notes list, so the string is rebuilt only when an unequal list arrives; a null
    // entity or null notes yield an empty string.
    val releaseNoteConvertedToString = remember(updateEntity?.releaseNotes) {
        getReleaseNote(updateEntity?.releaseNotes)
    }

    // With the default onBackPressed, onDismissRequest runs an empty lambda, so hiding the dialog
    // is left to the caller through isDialogVisible.
    ModalDialog(
        title = getDashboardTexts().updateApp,
        icon = painterResource(R.drawable.ic_warning_fill_32dp),
        description = getDashboardTexts().updateIsAvailable,
        confirmButtonText = getDashboardTexts().update,
        buttonColors = AppTheme.components.button.primary(),
        dismissButtonText = getDashboardTexts().cancel,
        secondaryButtonColors = AppTheme.components.button.secondary(),
        onDismiss = onDismissDialog,
        onConfirm = onConfirmDialog,
        onDismissRequest = onBackPressed,
        isVisible = isDialogVisible,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = getDashboardTexts().updateDialogReleaseNoteTitle,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1,
                )
                Text(
                    text = releaseNoteConvertedToString,
                    modifier = Modifier.padding(top = dimensionResource(cab.snapp.driver.common.R.dimen.margin_standard)),
                    lineHeight = TextSizeHelper.getTextSp(dimensionResource(cab.snapp.driver.common.R.dimen.margin_small)),
                )
            }
        },
    )
}

// Puts each release note on its own bulleted line; empty when there are none.
private fun getReleaseNote(releaseNotes: List<String>?): String {
    val builder = StringBuilder()
    // Notes ["Fix", "New"] give "•  Fix\n•  New": the newline goes before every note but the
    // first, so there is no trailing break.
    releaseNotes?.forEachIndexed { index, note ->
        if (index > 0) {
            builder.append("\n")
        }
        builder.append("•  ")
        builder.append(note)
    }
    return builder.toString()
}
