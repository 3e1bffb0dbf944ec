package app.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import cab.snapp.driver.ride.R

// Instances will be cached in this object
object RideComposableSingletons {
	//
	// Lambda of slot text of Routing Button
	//
	internal var routingButtonText: @Composable () -> Unit = {
		Text(
			text = getInRideTexts().routing,
			color = MaterialTheme.colors.primary,
			fontWeight = FontWeight.Normal
		)
	}
	//
	// Lambda of navigation icon
	//
	internal var navigationIcon: @Composable () -> Unit = {
		Image(
			painter = painterResource(id = R.drawable.ic_navigation_black_24dp),
			contentDescription = stringResource(id = R.string.navigation_button),
			colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
		)
	}

	//
	// Lambda of map copyright text
	//
	internal var mapCopyright: @Composable (AnimatedVisibilityScope.() -> Unit) = {
		val style = MaterialTheme.typography.caption.copy(textDirection = TextDirection.ContentOrLtr)
		Text(
			text = getInRideTexts().snappMapCopyright,
			style = style,
			modifier = Modifier.padding(end = dimensionResource(id = cab.snapp.driver.common.R.dimen.padding_xsmall))
		)
	}
	//
	// Lambda of current location icon
	//
	internal var currentLocationIcon: @Composable () -> Unit = {
		Image(
			painter = painterResource(id = R.drawable.ic_my_location_24),
			contentDescription = stringResource(id = R.string.current_location),
			colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
		)
	}
	//
	// Lambda of slot Gross Price content
	//
	internal var grossPriceBadge: @Composable (AnimatedVisibilityScope.() -> Unit) = {
		Box(
			modifier = Modifier
				.clip(RoundedCornerShape(dimensionResource(id = cab.snapp.driver.common.R.dimen.padding_small)))
				.background(color = AppTheme.extraColors.blueDark)
				.wrapContentHeight(),
			contentAlignment = Alignment.Center
		) {
			// The badge's size comes from this Text's padding (2xsmall vertically, medium
			// horizontally), since the Box only wraps its content height. The Text is white
			// caption type over the blueDark fill, which is clipped to corners of padding_small
			// radius.
			Text(
				text = getInRideTexts().grossText,
				style = MaterialTheme.typography.caption.copy(color = Color.White),
				modifier = Modifier.padding(
					vertical = dimensionResource(id = cab.snapp.driver.common.R.dimen.padding_2xsmall),
					horizontal = dimensionResource(id = cab.snapp.driver.common.R.dimen.padding_medium)
				)
			)
		}
	}
}
