/*
 * Lays out a centred column, padded by 24dp, with a 120dp image and the description under it. A
 * retry button appears only when errorRetryAction is given. The button's label comes from
 * errorRetryAction but its click goes to onRetry, so a caller that passes an action without
 * onRetry gets a button that does nothing.
 */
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
 * A screen whose data failed to come: a picture, what went wrong, and, with [errorRetryAction],
 * a button that calls [onRetry].
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int,
    description: String,
    errorRetryAction: ErrorRetryAction? = null,
    onRetry: () -> Unit = {},
) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has no content description, so screen readers skip it and read only the
        // description text.
        Image(painter = painterResource(image), contentDescription = null, modifier = Modifier.size(120.dp))
        Text(text = description, style = MaterialTheme.typography.body1, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 16.dp))
        errorRetryAction?.let {
            VionaButton(modifier = Modifier.padding(top = 16.dp), onClick = onRetry) { Text(it.buttonTitle) }
        }
    }
}
