package app.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A screen with nothing to show: a picture and a title under it, centred. [description] is the
 * picture's content description, read out rather than shown: every caller hands it the unit's
 * error text, which is not what an empty list says on screen.
 */
@Composable
fun EmptyScreen(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int,
    title: String,
    description: String = "",
) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(image), contentDescription = description.ifEmpty { null }, modifier = Modifier.size(120.dp))
        Text(text = title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 16.dp))
    }
}
