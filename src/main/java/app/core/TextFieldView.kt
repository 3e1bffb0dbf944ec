/*
 * A single-line Compose text field that keeps its own copy of the text in remembered state and
 * passes every edit to onValueSet. It uses theme colours, rounded top corners, a fixed height from
 * resources and the hint as its floating label.
 */
package app.core

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cab.snapp.driver.common.R

@Composable
fun TextFieldView(
    text: String,
    hint: String,
    onValueSet: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    modifier: Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    // The text argument seeds this state only on first composition; a different text passed later
    // does not replace what the field shows.
    var data by remember { mutableStateOf(text) }
    val options = KeyboardOptions(
        keyboardType = keyboardType
    )
    val textFieldColors = TextFieldDefaults.textFieldColors(
        textColor = AppTheme.extraColors.inverse,
        backgroundColor = AppTheme.extraColors.gray01,
        unfocusedIndicatorColor = AppTheme.extraColors.gray03,
        focusedIndicatorColor = MaterialTheme.colors.primary,
        focusedLabelColor = MaterialTheme.colors.primary,
        unfocusedLabelColor = AppTheme.extraColors.gray04,
        )
    // The field redraws from the local state, so it is updated before the caller is told.
    // Remembering the lambda on its keys keeps the same instance across recompositions.
    TextField(
        value = data,
        onValueChange = remember(maxLines, onValueSet) {
            {
                data = it
                onValueSet(it)
            }
        },

        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(id = R.dimen.button_corner_radius),
                    topEnd = dimensionResource(id = R.dimen.button_corner_radius),
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .height(dimensionResource(id = R.dimen.input_height))
            .focusable(),
        textStyle = MaterialTheme.typography.body1,
        label = {
            Text(
                text = hint,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1,
            )
        },
        isError = false,
        keyboardOptions = options,
        singleLine = true,
        colors = textFieldColors,
    )
}
