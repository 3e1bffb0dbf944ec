/*
 * Draws a license-plate-shaped box inside a parent Row, where it takes a weight of 1 of that row's
 * width. The box is white with a gray rounded border. A thin gray divider splits it into a narrow
 * left field and a wider right field. The left field shows plateIranId, and the right field shows
 * the other plate parts joined together. Both strings pass through
 * ArabicNumberConverter.convertToArabicNumber before they are shown.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cab.snapp.driver.common.R

@Composable
fun RowScope.NormalPicturePlaqueView(
    platePartA: String,
    platePartB: String,
    character: String,
    plateIranId: String
) {
    // Padding comes before the border, so the border is inset from the parent's cell. The clip
    // comes before the background, so the white fill keeps the same rounded corners as the border.
    Row(
        modifier =
        Modifier
            .weight(1f)
            .height(dimensionResource(R.dimen.input_height))
            .padding(
                horizontal = dimensionResource(R.dimen.margin_large)
                , vertical = dimensionResource(R.dimen.margin_small)
            )
            .border(
                1.dp,
                AppTheme.extraColors.gray03,
                RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius_small))
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius_small)))
            .background(Color.White),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights 1 and 3 split the width left after the fixed 1dp divider. For example, 200dp
        // left over gives this field 50dp and the next one 150dp.
        Text(
            modifier = Modifier
                .weight(1f)
                .wrapContentSize(Alignment.Center),
            text = ArabicNumberConverter.convertToArabicNumber(plateIranId),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
        )
        // The divider fills the row height, but its vertical padding comes before the background.
        // So the gray line stops short of the top and bottom by the small padding.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .padding(vertical = dimensionResource(R.dimen.padding_small))
                .background(AppTheme.extraColors.gray03),
        )
        // The parts are joined with no separators in the order B, character, A. For example, A
        // "12", B "345" and character "x" give "345x12" before conversion.
        Text(
            modifier = Modifier
                .weight(3f)
                .wrapContentSize(Alignment.Center),
            text = ArabicNumberConverter.convertToArabicNumber("$platePartB$character$platePartA"),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
        )
    }
}
