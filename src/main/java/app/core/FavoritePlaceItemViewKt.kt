/*
 * Shows a favorite place as a fixed-size yellow card whose name scrolls in one line. Tapping the
 * card calls onItemClicked with the place, and a long press calls onItemLongedClicked. When
 * isEditable is true, the Box gets the wiggleAnimation modifier through conditional. A cancel icon
 * is then drawn over the card's top-end corner, and tapping it also calls onItemClicked, with no
 * ripple.
 */
package app.core

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import cab.snapp.driver.common.R

/**
 * The opt-in is needed because combinedClickable and basicMarquee come from experimental
 * Foundation APIs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FavoritePlaceItemView(
    favoritePlaceItem: FavoritePlace,
    isEditable: Boolean,
    onItemClicked: (place: FavoritePlace) -> Unit,
    onItemLongedClicked: () -> Unit,
) {
    val iconSize = dimensionResource(id = R.dimen.icon_size_standard)
    // Half the icon size is kept as end padding so the cancel icon, pushed outward by a quarter of
    // its size, stays within that padding; for a 24dp icon that is 12dp of padding and a 6dp
    // shift.
    val iconRightPadding = iconSize / 2
    Box(modifier = Modifier.padding(end = iconRightPadding).conditional(
        isEditable,
        { wiggleAnimation() }
    )) {
        Card(
            modifier = Modifier
                .width(dimensionResource(id = cab.snapp.driver.desireddestination.R.dimen.favorite_place_item_width))
                .height(dimensionResource(id = R.dimen.button_height))
                .combinedClickable(
                    onLongClick = { onItemLongedClicked() },
                    onClick = { onItemClicked(favoritePlaceItem) }
                ),
            backgroundColor = AppTheme.extraColors.yellow,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_small)),
            elevation = dimensionResource(id = R.dimen.cardview_default_elevation)
        ) {
            // maxLines of 1 keeps the name on a single line, and the marquee with Int.MAX_VALUE
            // iterations keeps scrolling names that overflow the card width.
            Text(
                text = favoritePlaceItem.name,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_small)
                    )
                    .basicMarquee(iterations = Int.MAX_VALUE), // Marquee effect
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }

        if (isEditable) {
            // The same pixel value moves the icon right and, negated, up, so the icon straddles
            // the card's top-right corner.
            val iconNegativeOffset = sizeRoundPx(iconSize / 4)
            Icon(
                modifier = Modifier.clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null
                ) {
                    // The icon reports through onItemClicked with the same place as a card tap; it
                    // has no callback of its own.
                    onItemClicked(favoritePlaceItem)
                }
                    .offset {
                        IntOffset(
                            x = iconNegativeOffset,
                            y = -iconNegativeOffset
                        )
                    }
                    .size(iconSize)
                    .align(Alignment.TopEnd),
                painter = painterResource(id = cab.snapp.driver.desireddestination.R.drawable.ic_desired_cancel_24),
                contentDescription = null
            )
        }

    }
}

// Endless back-and-forth rotation shown while the item is editable
private fun Modifier.wiggleAnimation(): Modifier = composed {
    // Rotation runs from -2 to 2 degrees in 100 ms and back again, so one full wiggle takes 200 ms
    // and repeats while the modifier stays in composition.
    val transition = rememberInfiniteTransition()
    val rotation by transition.animateFloat(
        initialValue = -2f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 100),
            repeatMode = RepeatMode.Reverse
        )
    )
    // Setting the angle in a graphics layer rotates only the drawing, so layout size and position
    // stay unchanged.
    graphicsLayer { rotationZ = rotation }
}
