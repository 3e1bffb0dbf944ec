/*
 * Renders an error message as a full-width column: the text in the theme's caption style and the
 * given color, followed by a small vertical gap sized from a dimension resource.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R

@Composable
fun ErrorView(
    errorText: String,
    textColor: Color = Color.Unspecified,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = errorText,
            style = MaterialTheme.typography.caption,
            color = textColor,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_small)))
    }
}
