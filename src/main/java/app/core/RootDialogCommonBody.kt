/*
 * Lays out the shared body of app-level dialogs as a centred column: a 120 dp image with no
 * content description, then a centred title and description placed 16 dp and 8 dp below the
 * element above each.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The body of the app-level dialogs: a picture, a title and a description under it. */
@Composable
fun RootDialogCommonBody(painter: Painter, title: String, description: String) {
    // fillMaxWidth gives the column the dialog's full width, so the horizontal centring places the
    // image in the middle.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(120.dp))
        // textAlign centres the lines within the text's own bounds, which matters once a long
        // title wraps.
        Text(text = title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 16.dp))
        Text(text = description, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
    }
}
