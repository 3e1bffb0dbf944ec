/*
 * Adds bottom padding equal to the footer panel height resource; callable only during composition
 * because resolving the dimension is composable.
 */
package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import cab.snapp.driver.R

object FooterPaddingModifier {
	@Composable operator fun invoke(modifier: Modifier): Modifier = modifier.padding(bottom = dimensionResource(R.dimen.footer_panel_height))
}
