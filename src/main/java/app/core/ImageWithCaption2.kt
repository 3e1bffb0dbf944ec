/*
 * Draws an image centered above a caption line. An instance is itself a composable lambda, so
 * callers run it by invoking it like a function. When invoked, it stacks the painter's image and
 * then the caption in a full-width column padded by the standard margin resource.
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

private class ImageWithCaption2(

    private val painter: Painter,
    private val text: String

) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_standard)),
            horizontalAlignment = Alignment.CenterHorizontally,
        )
        {
            // contentDescription is null, so accessibility services treat the image as decorative
            // and leave the caption to carry the meaning.
            Image(
                painter = painter,
                contentDescription = null,
            )
            // The caption fills the full width, so the column's centering does not move it and the
            // text lines up by its own alignment.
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
}
