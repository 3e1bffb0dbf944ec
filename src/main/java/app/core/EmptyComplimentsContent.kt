/*
 * Shows a centred placeholder message as a lazy-list item when the report has compliments enabled
 * but the compliment list is empty.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.common.R

class EmptyComplimentsContent(private val hasCompliments: Boolean, private val ratingCompliments: List<ItemHolder>) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Both conditions must hold. When hasCompliments is false, or when at least one
            // compliment is present, nothing is emitted and the item takes no height. The message
            // text comes from getRatingReportTextResource, not from the constructor.
            if (hasCompliments && ratingCompliments.isEmpty())
                Text(
                    text = getRatingReportTextResource().ratingEmptyCompliments, modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.background)
                        .padding(dimensionResource(id = R.dimen.padding_standard)),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
        }
    }
}
