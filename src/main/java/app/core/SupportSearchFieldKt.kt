/*
 * Draws a tappable search bar for support screens: a gray row holding a hint text that fills the
 * remaining width and a search icon at its end. The whole row calls searchFieldClick, so it works
 * as a button that opens search rather than as a text input. The hint and the icon description
 * come from SupportStringResources.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import cab.snapp.driver.support.R

@Composable
fun SupportSearchField(searchFieldClick: () -> Unit) {
    // The outer margin lies outside the background and the inner padding inside it; because
    // clickable comes after the inner padding, its touch area excludes that padding ring.
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.margin_medium))
            .fillMaxWidth()
            .roundedCorners(cab.snapp.driver.common.R.dimen.radius_small)
            .background(AppTheme.extraColors.gray02)
            .padding(dimensionResource(id = R.dimen.padding_xsmall))
            .wrapContentHeight()
            .clickable(onClick = searchFieldClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val textResources = SupportStringResources.getSupportTextResource()

        Text(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.margin_standard))
                .weight(1F)
                .wrapContentHeight(align = Alignment.CenterVertically),
            text = textResources.searchFieldText,
            color = AppTheme.extraColors.gray06,
            style = MaterialTheme.typography.caption,
            textAlign = TextAlign.Start,
            fontSize = TextSizeHelper.getTextSp(
                size = dimensionResource(id = cab.snapp.driver.common.R.dimen.text_size_large)
            ),
        )

        Image(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.margin_small))
                .size(dimensionResource(id = cab.snapp.driver.common.R.dimen.icon_size_standard)),
            painter = painterResource(R.drawable.ic_search_inputbar),
            contentDescription = textResources.searchIcon,
        )
    }
}
