/*
 * Shows an image with a caption below it, both centred horizontally in a full-width column that is
 * padded by the standard margin.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R

@Composable
internal fun ImageWithCaption(painter: Painter, text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The contentDescription is null, so accessibility services get no description of the
        // image, and only the caption is exposed as text.
        Image(painter = painter, contentDescription = null)
        // The caption fills the width with the small margin and uses the theme's body2 style in
        // the onBackground color.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_small)),
            text = text,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body2
        )
    }
}
