/*
 * Holds the signup forms' dialogs: a single-choice picker, its list rows, and a date entry that
 * keeps only digits and slashes. The picker keeps no selection of its own. It marks the selected
 * item passed in and reports taps through onSelect. Search only reports the query, so narrowing
 * means the caller passes the filtered items back. The date entry edits a local copy and hands it
 * out only on confirm.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The signup forms' picker: [items] as a list to choose one from ([selected] marked); with
 * [onSearch] a search field above it narrows the list.
 */
@Composable
fun SignupChoiceDialog(
    title: String,
    items: List<DialogItem>,
    selected: DialogItem?,
    onSelect: (DialogItem) -> Unit,
    onDismiss: () -> Unit,
    onSearch: ((String) -> Unit)? = null,
) {
    ModalDialog(title = title, onDismissRequest = onDismiss) {
        // Without onSearch, no search field is drawn at all.
        if (onSearch != null) {
            // The query lives only in this composition and starts empty each time the dialog
            // enters it.
            var query by remember { mutableStateOf("") }
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; onSearch(it) },
                modifier = Modifier.fillMaxWidth().testTag("search"),
                singleLine = true,
            )
        }
        // The list's height is capped at 360dp, so a long list scrolls inside the dialog. With
        // nothing selected, an item keyed -1 is passed, so no row is marked unless some item's key
        // is also -1.
        PersonalInfoDialogContent(Modifier.heightIn(max = 360.dp), items, selected ?: DialogItem("-1", ""), onSelect)
    }
}

/** The rows of a picker, each a radio button and its text; a tap picks the row. */
@Composable
fun PersonalInfoDialogContent(
    modifier: Modifier,
    infoFields: List<DialogItem>,
    info: DialogItem,
    onItemSelected: (DialogItem) -> Unit,
) {
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        items(infoFields) { item ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onItemSelected(item) }.padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Rows match the selection by key only, so items sharing a key are all marked.
                // Tapping the row or its radio button has the same effect.
                RadioButton(selected = item.key == info.key, onClick = { onItemSelected(item) })
                Text(text = item.value, style = MaterialTheme.typography.body1)
            }
        }
    }
}

/** The signup forms' date entry: year/month/day typed in digits. */
@Composable
fun SignupDateDialog(title: String, value: String, onDone: (String) -> Unit, onDismiss: () -> Unit) {
    // The field is seeded from value on first composition only. A later change of value while the
    // dialog stays shown does not reset it.
    var date by remember { mutableStateOf(value) }
    ModalDialog(
        title = title,
        onDismissRequest = onDismiss,
        confirmButtonText = stringResource(cab.snapp.driver.auth.R.string.signup_dialog_ok),
        onConfirm = { onDone(date) },
    ) {
        Column {
            // Only digits and slashes are kept, so typing 12-3a/4 leaves 123/4. The format is not
            // checked, and onDone gets whatever text is there.
            OutlinedTextField(
                value = date,
                onValueChange = { date = it.filter { c -> c.isDigit() || c == '/' } },
                modifier = Modifier.fillMaxWidth().testTag("date"),
                placeholder = { Text("yyyy/mm/dd") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        }
    }
}
