/*
 * Lays out the post-ride sheet's top row with a single close icon button that calls the given
 * handler.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The post-ride sheet's top row: its close button. */
@Composable
fun PostRideHeader(onCloseButtonClick: () -> Unit) {
    // Arrangement.End puts the button at the row's end, on the right in left-to-right layouts and
    // on the left in right-to-left ones.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        IconButton(onClick = onCloseButtonClick) {
            // With a null content description, accessibility services get no label for the icon.
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}
