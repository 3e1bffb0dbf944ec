/*
 * Builds the report's header item: the rating is formatted and placed into a sentence, then shown
 * with the label, message and back action, followed by a standard-margin spacer.
 */
package app.core

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R

class HeaderItemContent(
    private val label: String,
    private val rating: Double,
    private val ratingMessage: String,
    private val onBackButtonClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // ratingValueSentence is used as a format string with one argument, the text from
            // rateToString. Digits in the finished sentence are then converted for the current
            // locale.
            val tripRateText = getRatingReportTextResource().ratingValueSentence.format(
                PersianCurrencyFormatter.INSTANCE.rateToString(rating)
            ).convertNumbersByLocale()

            RatingReportHeader(Modifier.fillMaxWidth(), label, rating.toFloat(), tripRateText, ratingMessage, onBackButtonClick)

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_standard)))
        }
    }
}
