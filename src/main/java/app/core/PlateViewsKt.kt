/*
 * Draws a vehicle summary row from a string map, with the production year on the left and a plate
 * block on the right. The plate block shows a gray title chip, then reads the plate parts from the
 * map and hands them to PlateChooser.ChoosePlateView. A null map or a missing key gives an empty
 * year, null plate parts and a plate type of -1.
 */
@file:JvmName("PlateViewsKt")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.auth.R
import cab.snapp.driver.common.R.color
import cab.snapp.driver.common.R.dimen

@Composable
fun LabelPlateView(info: HashMap<String, String>?) {
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start)
    {
        // The year value falls back to an empty string when the map or the key is absent.
        KeyValueItem(Pair(
            stringResource(id = R.string.singup_confirm_title_vehicle_production_year),
            info?.get("vehicle_production_year").orEmpty()
        ), Modifier.weight(1F))

        // Both children take weight 1, so each gets half of the row's width.
        PlateView(info = info ,Modifier.weight(1F))
    }
}

@Composable
fun PlateView(info: HashMap<String, String>?, modifier: Modifier) {
    // The start padding keeps the plate block apart from the year column beside it.
    Column(modifier = modifier.padding(start = dimensionResource(id = dimen.margin_xlarge)) ,verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start ) {
        Text(
            text = stringResource(id = R.string.singup_confirm_title_vehicle_plate),
            modifier =  Modifier
                .background(
                    colorResource(id = color.gray01),
                    RoundedCornerShape(dimensionResource(id = dimen.padding_xsmall))
                )
                .padding(dimensionResource(id = dimen.padding_xsmall)),
            style = MaterialTheme.typography.body1,
            color = AppTheme.extraColors.inverse,
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id= dimen.margin_standard)))
        // When present, plate_type must be a decimal integer string, because toInt throws
        // NumberFormatException on any other text. A missing key or a null map gives false.
        val isShahkar = info?.get("plate_type")?.toInt() == 1
        // Type 1 takes plateB from plate_part_b. Any other type, for example 0, reuses
        // plate_iran_id, so plateB and plateC then carry the same value.
        val nationalCode = when(isShahkar){
            true ->info?.get("plate_part_b")
            else-> info?.get("plate_iran_id")
        }
        val plateType = info?.get("plate_type")
        val plateA = info?.get("plate_part_a")
        val plateCharacter = info?.get("plate_character_vallue")
        val plateC = info?.get("plate_iran_id")
        // A missing plate_type reaches the chooser as -1, while a missing plate part arrives as
        // null.
        PlateChooser.ChoosePlateView(
            plateB = nationalCode,
            plateA = plateA,
            plateC = plateC,
            plateLetter = plateCharacter,
            plateType =  plateType?.toInt()?: -1
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = dimen.margin_standard)))
    }
}
