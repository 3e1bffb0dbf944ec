/*
 * Draws one white plate cell with a rounded border inside a parent Row. The cell shows the given
 * text on two lines, first passed through convertToArabicNumber and then as given, followed by a
 * small black square. It takes a weighted share of the parent row's width, so cells placed side by
 * side split the row between them.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import cab.snapp.driver.common.R

/**
 * Because this is a RowScope extension, it can only be called inside a Row. The margin argument
 * only changes the start padding; the end padding is always margin_large.
 */
@Composable
fun RowScope.OldPlateView(
    platePartA: String,
    borderColor: Color = Color.Unspecified,
    margin: Dp = dimensionResource(R.dimen.margin_large),
) {
    // Padding comes before border and clip, so the outline and white fill sit inside the padded
    // area. Clipping before background keeps the white fill within the rounded corners.
    Row(
        modifier =
            Modifier
                .weight(1f)
                .height(dimensionResource(R.dimen.input_height))
                .padding(
                    start = margin,
                    top = dimensionResource(R.dimen.margin_small),
                    end = dimensionResource(R.dimen.margin_large),
                    bottom = dimensionResource(R.dimen.margin_small),
                ).border(
                    width = dimensionResource(R.dimen.one_width),
                    color = borderColor,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius_small)),
                ).clip(RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius_small)))
                .background(Color.White),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // leading spacer
        Spacer(Modifier.width(dimensionResource(R.dimen.padding_small)))
        // weight(1f) gives the text all the width left after the two spacers and the square. The
        // line height takes a dimension resource's numeric value and reads it as sp.
        Text(
            text = convertToArabicNumber(platePartA) + "\n" + platePartA,
            modifier = Modifier
                .weight(1f)
                .wrapContentSize(Alignment.Center),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen.line_height).value.sp,
        )
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.padding_medium))
                .background(Color.Black),
        )
        // trailing spacer
        Spacer(Modifier.width(dimensionResource(R.dimen.padding_small)))
    }
}
