/*
 * Draws a full-width button at the configured button height, filled with the theme's primary
 * colour and rounded corners, with the title centred in white; the styled modifier and the click
 * callback are handed to VionaButton.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.common.R

@Composable
fun FaceButton(
    title: String,
    onClick: () -> Unit,
) {
    // The height and fillMaxWidth calls come before background, so the rounded fill covers the
    // whole button area; wrapContentSize comes last, so it centres the content inside that filled
    // area.
    VionaButton(
        modifier = Modifier
            .height(height = dimensionResource(R.dimen.button_height))
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.primary,
                shape = RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius))
            )
            .wrapContentSize(Alignment.Center),
        onClick = onClick,
    ) {
        Text(
            text = title,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4,
        )
    }
}
