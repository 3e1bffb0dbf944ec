/*
 * Draws a tappable footer: a divider above a fixed-height row with the incentive-history button
 * label and an end-side chevron. The caller supplies only the click handler. Text, sizes and
 * colours come from resources and shared incentive texts.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cab.snapp.driver.common.R
import cab.snapp.driver.incentive.R as IncentiveR

/**
 * Has no state of its own. A tap anywhere on the footer, divider included, calls onClick.
 */
@Composable
fun IncentiveFooter(
    onClick: () -> Unit
) {
    // The click modifier sits on the outer Column, so the divider and the row share one touch
    // area.
    Column(
        verticalArrangement = Arrangement.Top, modifier = Modifier.clickable(onClick = onClick)
    ) {
        VionaDivider(Modifier, false, false)
        // Only this row gets FooterHeight and the theme background, so the divider adds to the
        // footer's total height.
        Row(
            verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                .height(FooterHeight)
                .background(MaterialTheme.colors.background)
        ) {
            // weight(1f) gives the label all the width the icon leaves, which pushes the chevron
            // to the row's end. The h4 style keeps its other attributes, but a dimension resource
            // converted to sp replaces its font size.
            Text(
                text = incentiveTexts.incentiveShowIncentiveHistoryButton,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(R.dimen.padding_medium)),
                style = MaterialTheme.typography.h4.copy(
                    fontSize = dimensionResource(R.dimen.headline_4_max_text_size).getTextSp()
                ),
            )
            // The left chevron is rotated and mirrored so it follows the layout direction.
            Icon(
                painter = painterResource(IncentiveR.drawable.ic_chevron_left_24dp),
                contentDescription = null,
                modifier = Modifier
                    .rotate(180f)
                    .mirror()
                    .padding(dimensionResource(R.dimen.padding_standard)),
                tint = colorResource(R.color.gray05)
            )
        }
    }
}

/**
 * Fixed height of the content row only, 56 dp, not counting the divider.
 */
val FooterHeight = 56.dp
