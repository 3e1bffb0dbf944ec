package app.core

import android.text.InputType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * A form of fields drawn in order: labels (a clickable one opens [supportUrl]), text fields, date
 * fields and list fields picked in dialogs ([indexDatePickerDialog] and [indexRadioDialog] name the
 * field whose dialog is open), and the submit button, which hands the fields on. A field whose id is
 * in [errorStateList] shows its error. The first [formList] given is kept, so typed values survive.
 */
@Composable
fun FormList(
    formList: List<BaseInputState>,
    selectedDrivingValidity: String?,
    indexRadioDialog: Int?,
    selectedDrivingType: String?,
    indexDatePickerDialog: Int?,
    onShowLoading: Boolean,
    errorStateList: MutableList<String>,
    onSubmit: (List<BaseInputState>) -> Unit,
    onClickableTextClick: (BaseInputState, Int) -> Unit,
    onFormItemClick: (Int) -> Unit,
    onDatePickerClick: (Int) -> Unit,
    onDialogItemSelect: (DialogItem, String) -> Unit,
    onDismissDialog: () -> Unit,
    onSupportClick: (String) -> Unit,
    supportUrl: String,
) {
    val fields = remember { formList }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        fields.forEachIndexed { index, field ->
            val error = field.error?.takeIf { field.id in errorStateList }
            when (field) {
                is LabelField -> Text(
                    text = field.text.orEmpty(),
                    style = MaterialTheme.typography.body2,
                    textDecoration = if (field.clickable) TextDecoration.Underline else null,
                    modifier = if (field.clickable) {
                        Modifier.clickable {
                            onClickableTextClick(field, index)
                            onSupportClick(supportUrl)
                        }
                    } else {
                        Modifier
                    },
                )
                is TextInputField -> {
                    var text by remember(field) { mutableStateOf(field.value) }
                    OutlinedTextField(
                        value = text,
                        onValueChange = {
                            field.callbackOnTextChange?.invoke(it) ?: run { field.value = it }
                            text = field.value
                        },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        label = { Text(text = field.hint.orEmpty()) },
                        isError = error != null,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = if (field.inputType == InputType.TYPE_CLASS_NUMBER) KeyboardType.Number else KeyboardType.Text,
                        ),
                    )
                }
                is DateDialogField -> {
                    var date by remember(field) { mutableStateOf(field.value) }
                    PickedValue(field.hint.orEmpty(), date, error) { onDatePickerClick(index) }
                    if (indexDatePickerDialog == index) {
                        DateDialog(field.hint.orEmpty(), date, onDismissDialog) {
                            field.value = it
                            date = it
                            onDismissDialog()
                        }
                    }
                }
                is TextDialogField -> {
                    val chosen = when (field.id) {
                        "driving_validity" -> selectedDrivingValidity
                        "driving_type" -> selectedDrivingType
                        else -> null
                    }?.takeIf { it.isNotEmpty() } ?: field.value.value
                    PickedValue(field.hint.orEmpty(), chosen, error) { onFormItemClick(index) }
                    FormPairValuesDialog(
                        list = field.items,
                        isEnable = indexRadioDialog == index,
                        searchTitle = field.hint.orEmpty(),
                        onItemSelected = {
                            field.value = it
                            onDialogItemSelect(it, field.id)
                            onDismissDialog()
                        },
                        searchEnabled = field.searchable,
                        onDismiss = onDismissDialog,
                    )
                }
                is ButtonField -> VionaButton(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    isLoading = onShowLoading,
                    onClick = {
                        field.click()
                        onSubmit(fields)
                    },
                ) { Text(text = field.text.orEmpty()) }
            }
        }
    }
}

@Composable
private fun PickedValue(label: String, value: String, error: String?, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp)) {
        Text(text = label, style = MaterialTheme.typography.caption, color = AppTheme.extraColors.gray06)
        Text(text = value.ifEmpty { "-" }.convertToArabicNumber(), style = MaterialTheme.typography.body1)
        error?.let { Text(text = it, style = MaterialTheme.typography.caption, color = AppTheme.extraColors.red) }
    }
}

/** Asks for a Jalali date typed as year/month/day. */
@Composable
private fun DateDialog(title: String, value: String, onDismiss: () -> Unit, onDate: (String) -> Unit) {
    var text by remember { mutableStateOf(value) }
    ModalDialog(
        title = title,
        onDismissRequest = onDismiss,
        confirmButtonText = petrolTexts.accept,
        onConfirm = { JalaliCalendar.parse(text)?.let { onDate(it.toString()) } },
    ) {
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            singleLine = true,
            placeholder = { Text(text = "1400/01/01") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }
}
