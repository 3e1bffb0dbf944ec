/*
 * A single-line outlined field for the new mobile number, opened with a phone keyboard. It holds
 * no text of its own. It shows the phoneNumber it is given, with null shown as empty. Each edit is
 * reported through completePhoneNumber, so the caller must pass the new value back for typing to
 * appear.
 */
package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/** The new phone number's field: each change is handed on, and its clear button empties it. */
@Composable
fun PhoneNumberTextFieldView(
    completePhoneNumber: (String) -> Unit,
    phoneNumber: String?,
    clearPhoneNumber: () -> Unit,
) {
    OutlinedTextField(
        value = phoneNumber.orEmpty(),
        onValueChange = completePhoneNumber,
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text(text = getEditPhoneNumberTexts().newMobileNumber) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        trailingIcon = {
            if (!phoneNumber.isNullOrEmpty()) {
                // Shown only while the number is non-empty. Emptying the field is left to the
                // caller's clearPhoneNumber.
                IconButton(onClick = clearPhoneNumber) { Icon(Icons.Filled.Clear, contentDescription = null) }
            }
        },
    )
}
