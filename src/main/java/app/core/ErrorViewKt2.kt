/*
 * Composes a full-width red caption with a small gap below it, but only while show is true; when
 * it is false nothing is emitted, so the message takes no layout space.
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
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R

@Composable
fun ErrorView(show:Boolean){
    // Toggling show adds or removes the whole column on recomposition rather than hiding it.
    if (show){
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = editCarSpecsTexts.singupPersonalEmpty,
                color = AppTheme.extraColors.red,
                style = MaterialTheme.typography.caption
            )
            // The small margin dimension separates the message from whatever follows it.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.margin_small))
            )
        }
    }

}
