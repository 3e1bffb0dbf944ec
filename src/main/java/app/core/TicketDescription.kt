/*
 * Renders the support-ticket input bar: a text field takes the free width and a send icon sits at
 * its end. The text is hoisted. The caller supplies description and gets every edit through
 * onDescriptionChange, so the field shows nothing new until the caller passes back the changed
 * value. Sending goes only through the icon, which turns to the primary tint and calls
 * onSendButtonClick only while the description has a non-blank character.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import cab.snapp.driver.support.R

@Composable
fun TicketDescription(description: String, onDescriptionChange: (String) -> Unit, onSendButtonClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.extraColors.background),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field all the width the icon leaves, so the icon keeps its size as
        // text grows; the field can grow to five lines.
        TextField(
            modifier = Modifier
                .weight(1f)
                .focusable(),
            value = description,
            onValueChange = onDescriptionChange,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = MaterialTheme.colors.background,
                focusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            textStyle = TextStyle(color = AppTheme.extraColors.inverse, fontWeight = FontWeight.Normal),
            placeholder = { Text(text = stringResource(R.string.describe_your_issue), color = AppTheme.extraColors.gray2) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            maxLines = 5
        )

        // Modifier order matters: the bottom small padding lies outside the clip and the click
        // area, while the medium padding inside them widens the touch target; Alignment.Bottom
        // keeps the icon level with the last line as the field grows.
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_send_24dp),
            contentDescription = null,
            tint = if (description.isNotBlank()) AppTheme.extraColors.primary else AppTheme.extraColors.gray05,
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.padding_small))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.padding_small)))
                .clickable { if (description.isNotBlank()) onSendButtonClick() }
                .padding(dimensionResource(R.dimen.padding_medium))
                .align(Alignment.Bottom)
        )
    }
}
