/*
 * Shows a Material alert dialog with one radio row per option. The checked index is kept as local
 * Compose state, and the caller learns of it only when the action button passes it to
 * `onActionClick`. Whether back presses and outside taps can request dismissal follows
 * `isCancellable`.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog listing [options] with one radio button each, [selectedOption] checked at first. The
 * action button hands the checked index to [onActionClick]; a cancellable dialog also closes with
 * back or a tap outside ([onDismiss]).
 */
@Composable
fun RadioListDialog(
    isCancellable: Boolean,
    options: List<String>,
    title: String,
    actionTitle: String,
    selectedOption: Int,
    onDismiss: () -> Unit,
    onActionClick: (Int) -> Unit,
) {
    // Keyed on `selectedOption`, so a new initial selection from the caller resets the checked
    // index. Taps in between change only this local state. An index outside the options leaves no
    // row checked.
    val checked = remember(selectedOption) { mutableIntStateOf(selectedOption) }
    // `onDismiss` is wired even when the dialog is not cancellable; the properties below then stop
    // back presses and outside taps from calling it. The action button only reports the index and
    // does not close the dialog, so the caller must stop showing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = isCancellable, dismissOnClickOutside = isCancellable),
        title = { Text(text = title, style = MaterialTheme.typography.h4) },
        text = {
            Column {
                // Each row's position in `options` is the index it reports. For example, with
                // options A, B, C, a tap on B sets the checked index to 1.
                options.forEachIndexed { index, option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { checked.intValue = index }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The row and its radio button set the same index, so a tap anywhere on
                        // the row checks it.
                        RadioButton(selected = checked.intValue == index, onClick = { checked.intValue = index })
                        Text(text = option, style = MaterialTheme.typography.body1)
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onActionClick(checked.intValue) }) { Text(text = actionTitle) }
        },
    )
}
