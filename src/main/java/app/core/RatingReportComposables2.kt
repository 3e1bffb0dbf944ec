/*
 * Holds the composables that lay out the rating report. RatingReportBody fades the report in and
 * out, groups the compliments into pairs and hands everything to RatingReportListContent to fill a
 * LazyColumn. ContainerItem splits a row into two equal slots that share the row's measured height
 * through unDependHeight. RatingReasonChip draws each compliment as a bordered, centred label, and
 * ComplimentItemsContent combines the two for each pair.
 */
@file:JvmName("RatingReportComposables2")

package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import cab.snapp.driver.common.R
import cab.snapp.driver.rating.models.entities.ComplimentType

@Composable
fun ContainerItem(
    contentOne: @Composable (Modifier) -> Unit,
    contentTwo: @Composable (Modifier) -> Unit
) {
    // This starts as null, so on the first pass both slots wrap their content. Once the row is
    // placed, its height is stored here, and the state change triggers a recomposition. Both slots
    // are then fixed to that height, so a shorter chip stretches to match the taller one.
    val measuredHeight = remember { mutableStateOf<Dp?>(null) }
    // Used to turn the row's pixel height into dp. The callback is remembered per density, so it
    // is replaced only when density changes.
    val currentDensity = LocalDensity.current
    val WrapHeightModifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.background)
        .padding(horizontal = dimensionResource(R.dimen.padding_standard), vertical = 0.dp)
        // Keeps the row's measured height so both items can share it
        .onGloballyPositioned(remember(currentDensity) {
            { coordinates: LayoutCoordinates ->
                measuredHeight.value = with(currentDensity) { coordinates.size.height.toDp() }
            }
        })
    Row(
        modifier = WrapHeightModifier,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both slots are weighted 1f, so they split the width left over after the spacer equally.
        contentOne(Modifier.unDependHeight(measuredHeight.value).weight(1f))

        Spacer(modifier = Modifier.width(dimensionResource(app.galdeto.compose_uikit.R.dimen.padding_small)))

        contentTwo(Modifier.unDependHeight(measuredHeight.value).weight(1f))
    }
}

@Composable
fun RatingReportBody(
    modifier: Modifier,
    showWithAnim: Boolean,
    fillRatingCompliments: List<ItemHolder>,
    fillRatingDistribution: RatingDistributes,
    rating: Double,
    label: String,
    ratingMessage: String,
    hasCompliments: Boolean,
    onBackButtonClick: () -> Unit
) {
    AnimatedVisibility(
        visible = showWithAnim,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        val size = fillRatingCompliments.size
        // Groups the compliments in pairs, one row per pair
        val pairItemList = remember(fillRatingCompliments) {
            val pairList = mutableListOf<Pair<ItemHolder, ItemHolder?>>()
            // Steps through even indices, pairing each item with the next one, or with null when
            // it is the last. With 5 compliments, i is 0, 2 and 4, giving (0,1), (2,3) and
            // (4,null). With none, the range 0..-1 is empty and so is the result.
            for (i in 0..fillRatingCompliments.size - 1 step 2) {
                if (size > i + 1)
                    pairList.add(
                        Pair(
                            first = fillRatingCompliments[i],
                            second = fillRatingCompliments[i + 1]
                        )
                    )
                else if (size == i + 1)
                    pairList.add(
                        Pair(
                            first = fillRatingCompliments[i],
                            second = null
                        )
                    )
            }
            pairList.toList()
        }
        val ListContentModifier = modifier
        LazyColumn(modifier = ListContentModifier) {
            // The list content is built from all the report data and invoked with the LazyColumn's
            // scope, which is where its items are added.
            RatingReportListContent(
                pairItemList = pairItemList,
                label = label,
                rating = rating,
                ratingMessage = ratingMessage,
                onBackButtonClick = onBackButtonClick,
                fillRatingDistribution = fillRatingDistribution,
                hasCompliments = hasCompliments,
                fillRatingCompliments = fillRatingCompliments
            )(this)
        }
    }
}

/**
 * Draws one compliment reason as text inside a rounded border. The caller's modifier comes first,
 * so a fixed height from ContainerItem sets the border's size. Padding sits inside the border, and
 * wrapContentSize centres the text in the remaining space.
 */
@Composable()
fun RatingReasonChip(item: ItemHolder, modifier: Modifier) {
    val dividerHeight = dimensionResource(R.dimen.divider_width)
    // POSITIVE compliments get a green border, and every other type gets the theme's error colour.
    val chipBorderColor =
        if (item.complimentType == ComplimentType.POSITIVE) AppTheme.extraColors.green else MaterialTheme.colors.error
    Text(
        text = item.ratingReason.text,
        modifier = modifier
            .border(
                border = BorderStroke(
                    width = dividerHeight, color = chipBorderColor
                ),
                shape = RoundedCornerShape(dimensionResource(R.dimen.tab_layout_corner_radius))
            )
            .padding(dimensionResource(R.dimen.margin_medium))
            .wrapContentSize(Alignment.Center),
        color = MaterialTheme.colors.onBackground,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.caption
    )
}

/**
 * Applies a fixed height when one is known and otherwise wraps the content. ContainerItem passes
 * null until the row has been measured.
 */
fun Modifier.unDependHeight(dp: Dp?): Modifier {
    return if (dp != null) this.height(dp)
    else this.wrapContentHeight()
}
