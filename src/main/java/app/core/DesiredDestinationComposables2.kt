/*
 * Holds two prebuilt composable lambdas for the desired-destination screen. One is a centered,
 * bold, white label taken from the shared main texts. The other is a main button whose callbacks
 * are both empty.
 */
package app.core

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import cab.snapp.driver.common.R

object DesiredDestinationComposables2 {
    /**
     * The font size is read from a dimension resource and converted by getTextSp, so changing the
     * resource changes the label size.
     */
    internal val setButtonText: @Composable () -> Unit = {
        Text(
            text = getDesiredDestinationMainText().desiredButtonSetText,
            modifier = Modifier.wrapContentSize(Alignment.Center),
            color = Color.White,
            fontSize = getTextSp(dimensionResource(R.dimen.font_size_large)),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
    /**
     * The positional arguments pass true for all three boolean flags and empty lambdas for both
     * callbacks, so tapping this button does nothing.
     */
    internal val noActionMainButton: @Composable () -> Unit = {
        MainButtonView(
            true,
            Modifier,
            true,
            true,
            {},
            {},
        )
    }
}
