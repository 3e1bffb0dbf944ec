/*
 * Draws the two kinds of row the signup forms use. One is a text field the caller keeps in sync
 * through onValueChange. The other is a tappable row that opens a picker or a date entry. Each
 * shows an error line under it only when error is non-null.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/** A text row of the signup forms: [hint] as its label, [error] under it when given. */
@Composable
fun SignupTextRow(tag: String, hint: String, value: String, error: String?, number: Boolean = false, onValueChange: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The field is controlled by value, so the caller must feed the new text back or typing
        // shows nothing. number only picks the numeric keyboard and does not filter what is
        // entered.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().testTag(tag),
            label = { Text(hint) },
            isError = error != null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = if (number) KeyboardType.Number else KeyboardType.Text),
        )
        // A non-null error also turns on the field's error colour through isError. An empty error
        // string gives that colour with an empty line under it.
        error?.let { Text(text = it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption) }
    }
}

/** A row of the signup forms that opens a picker or a date entry: its [hint], the [value] chosen. */
@Composable
fun SignupPickRow(tag: String, hint: String, value: String, error: String?, onClick: () -> Unit) {
    // The whole column is the tap target. The row only reports the click; what opens is up to
    // onClick.
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick).testTag(tag)) {
        Text(text = hint, style = MaterialTheme.typography.caption)
        // An empty value shows a dash until something is picked.
        Text(text = value.ifEmpty { "—" }, style = MaterialTheme.typography.body1)
        error?.let { Text(text = it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption) }
    }
}
