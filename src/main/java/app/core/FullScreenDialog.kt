/*
 * Draws a full-screen dialog body as a centred column on the theme background. It stacks a
 * full-width tinted icon, a title in the h3 style and a message in body1, separated by spacers
 * sized from dimension resources. Only the message scrolls. It takes whatever space the column has
 * left, so a long message scrolls inside the column while the icon and title stay in place.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import app.galdeto.compose_uikit.R

@Composable
fun FullScreenDialogBody(icon: Painter, title: String, message: String, iconTint: Color = MaterialTheme.colors.onBackground) {

    // Remembered across recompositions so the message keeps its scroll position; it is attached
    // only to the message Text.
    val localScrollState = rememberScrollState()

    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(dimensionResource(id = R.dimen.padding_large)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Largest gap, above the icon; the two spacers below use the medium margin between
        // elements.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_xlarge)))
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // the title carries the meaning.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            tint = iconTint,
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_medium)))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h3,
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_medium)))
        // fillMaxSize plus verticalScroll makes this Text fill the rest of the column and scroll
        // its own content when the message is longer than that space.
        Text(
            text = message,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(localScrollState),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1,
        )
    }
}

@Preview
@Composable
private fun FullScreenDialogBodyPreview() {
    VionaTheme {
    }
}
