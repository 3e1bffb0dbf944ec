/*
 * Draws a full-width, centred column with a tappable rounded terms-and-conditions label above a
 * version caption. Tapping the label only calls onAboutUsTermsClicks, so navigation is left to the
 * caller. The caption text is built from versionName, a string resource and convertToArabicNumber.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import cab.snapp.driver.R
import cab.snapp.driver.common.R as commonR

@Composable
fun AboutUsTerms(onAboutUsTermsClicks: () -> Unit, versionName: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One shape is kept so that the clip on the Row and the background on the Text have the
        // same corner radius (padding_medium).
        val termDocBackgroundShape = RoundedCornerShape(dimensionResource(id = commonR.dimen.padding_medium))
        // clip comes before clickable so the click ripple stays inside the rounded corners instead
        // of spreading over a rectangle.
        Row(
            modifier = Modifier
                .clip(shape = termDocBackgroundShape)
                .clickable(onClick = onAboutUsTermsClicks),
            horizontalArrangement = Arrangement.Start

        ) {
            // background is applied before padding, so the padding falls inside the grey area and
            // the label gets a margin_standard by margin_small pill around its text.
            Text(
                modifier = Modifier
                    .background(
                        color = DriverTheme.extraColors.gray03,
                        shape = termDocBackgroundShape
                    )
                    .padding(
                        horizontal = dimensionResource(id = commonR.dimen.margin_standard),
                        vertical = dimensionResource(id = commonR.dimen.margin_small)
                    ),
                text = stringResource(id = R.string.terms_and_conditions_title),
                color = DriverTheme.extraColors.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.button
            )
        }
        // versionName is put into the version_placeholder resource by String.format first, and
        // only then is the finished text passed to convertToArabicNumber, so digits from both
        // sources are converted.
        val version = convertToArabicNumber(String.format(stringResource(id = R.string.version_placeholder), versionName))
        Text(
            modifier = Modifier.padding(
                top = dimensionResource(id = commonR.dimen.margin_standard),
                bottom = dimensionResource(id = commonR.dimen.margin_large)
            ),
            text = version,
            fontSize = getTextSp(dimensionResource(id = commonR.dimen.caption_max_text_size)),
            color = DriverTheme.extraColors.gray08,
            style = MaterialTheme.typography.subtitle1
        )
    }
}
