/*
 * Renders a bordered, clickable, centered text chip whose outline and text switch to the theme's
 * primary color when selected.
 */
package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.common.R

/**
 * The chip holds no state of its own and only reports taps through onClick, so the caller must
 * flip selected for the highlight to change.
 */
@Composable
internal fun NextRideCancelReasonItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The divider height doubles as the border stroke width in both states, so selected and
    // unselected chips keep the same outline thickness.
    val dividerSize = dimensionResource(R.dimen.divider_height)
    // Padding comes after clickable, so the whole padded area responds to taps. wrapContentSize
    // then centers the text within any larger size the caller's modifier imposes.
    Text(
        text = text,
        modifier =
        modifier
            .border(
                border =
                BorderStroke(
                    width = dividerSize,
                    color =
                    if (selected) MaterialTheme.colors.primary
                    else AppTheme.extraColors.gray02
                ),
                shape = RoundedCornerShape(dimensionResource(R.dimen.tab_layout_corner_radius))
            )
            .clickable { onClick.invoke() }
            .padding(dimensionResource(R.dimen.margin_medium))
            .wrapContentSize(Alignment.Center),
        color =
        if (selected) MaterialTheme.colors.primary
        else AppTheme.extraColors.gray06,
        fontSize = dimensionResource(R.dimen.text_size_medium).getTextSp(),
        textAlign = TextAlign.Center
    )
}
