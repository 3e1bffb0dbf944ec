/*
 * Draws a bordered white plate-style box inside a parent row, split into two text cells by a thin
 * gray divider and ending with a small black square. Each cell stacks its string twice: first the
 * result of convertToArabicNumber, then the raw value. The cells share the row's free width 1:3,
 * so platePartA gets three times the room of plateIranId.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cab.snapp.driver.common.R

/**
 * As a RowScope extension it can only be called inside a Row, and its weight(1f) shares that
 * parent's width with the parent's other weighted children.
 */
@Composable
fun RowScope.NewPicturePlaqueView(
    platePartA : String,
    plateIranId : String,
) {


    // Padding comes before border, so the border and white fill are inset by the large and small
    // margins. Border comes before background, so the border is drawn over the white fill instead
    // of being hidden by it.
    Row(
        modifier = Modifier.weight(1f).height(dimensionResource(R.dimen.input_height))
            .padding(horizontal = dimensionResource(R.dimen.margin_large), vertical = dimensionResource(R.dimen.margin_small))
            .border(1.dp, AppTheme.extraColors.gray03, RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius_small)))
            .applyCornerRadius(R.dimen.button_corner_radius_small)
            .background(Color.White),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
    ){
        Spacer(Modifier.width(dimensionResource(R.dimen.padding_small)))
        // The dimension's dp number is reused as sp for lineHeight, so a 20dp resource gives
        // 20.sp, which scales with the font size; both stacked lines use it.
        Text(
            text = "${plateIranId.convertToArabicNumber()}\n$plateIranId",
            Modifier.weight(1f).wrapContentSize(Alignment.Center),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen.line_height).value.sp,
        )
        // Vertical padding before background shortens the gray line by padding_small at top and
        // bottom, so it stops short of the border.
        Divider(
            Modifier.width(1.dp).fillMaxHeight().padding(0.dp, dimensionResource(R.dimen.padding_small))
                .background(AppTheme.extraColors.gray03)
        )
        // With weights 1 and 3, if 200dp remain after the spacers, divider and square, this cell
        // gets 150dp and the first cell 50dp; wrapContentSize centers the text within that share.
        Text(
            text = "${platePartA.convertToArabicNumber()}\n$platePartA",
            Modifier.weight(3f).wrapContentSize(Alignment.Center),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen.line_height).value.sp,
        )
        Box(
            Modifier.size(dimensionResource(R.dimen.padding_medium)).background(Color.Black)
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.padding_small)))
    }

}
