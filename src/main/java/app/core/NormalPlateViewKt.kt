/*
 * Shows a vehicle plate as a rounded, bordered white strip that takes a weighted share of an
 * enclosing Row. Inside, plateIranId sits in a narrow cell, a thin divider in plateColor follows,
 * and the other three parts are joined in a wide cell. All plate text goes through
 * convertToArabicNumber before display. The same plateColor drives both the border and the
 * divider, so one argument recolors the whole frame.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.res.dimensionResource

import cab.snapp.driver.common.R

@Composable
fun RowScope.NormalPlateView(
    platePartA: String,
    platePartB: String,
    character: String,
    plateIranId: String,
    plateColor: Color = Color.Unspecified,
    paddingHorizontal: Dp = dimensionResource(R.dimen.margin_large)
) {
    // Padding comes before border, so the border is drawn inside the inset. Only the start inset
    // follows paddingHorizontal, while the end stays margin_large. Clip precedes background so the
    // white fill keeps the rounded corners.
    Row(
        modifier = Modifier
            .weight(1f)
            .height(dimensionResource(R.dimen.input_height))
            .padding(
                start = paddingHorizontal,
                end = dimensionResource(R.dimen.margin_large),
                top = dimensionResource(R.dimen.margin_small),
                bottom = dimensionResource(R.dimen.margin_small)
            )
            .border(
                width = dimensionResource(R.dimen.one_width),
                color = plateColor,
                shape = RoundedCornerShape(
                    dimensionResource(R.dimen.button_corner_radius_small)
                )
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius_small)))
            .background(color = Color.White),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 1 and 3 split the space left after the divider, so this cell gets a quarter and
        // the joined parts get three quarters.
        Text(
            modifier = Modifier
                .weight(1f)
                .wrapContentSize(Alignment.Center),
            text = plateIranId.convertToArabicNumber(),
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(
                    dimensionResource(R.dimen.one_width),
                )
                .padding(
                    vertical = dimensionResource(R.dimen.padding_small)
                )
                .background(plateColor)
        )
        // Parts are joined in the order B, character, A. With platePartA "12", character "X" and
        // platePartB "345", the string is "345X12" before conversion.
        Text(
            modifier = Modifier
                .weight(3f)
                .wrapContentSize(Alignment.Center),
            text = (platePartB + character + platePartA).convertToArabicNumber(),
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )
    }
}
