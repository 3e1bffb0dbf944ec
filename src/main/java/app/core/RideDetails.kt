/*
 * Draws the top block of a ride's details screen: time, date and ride code on the left, an
 * optional star rating on the right, and a price row between two dividers. A ConstraintSet places
 * every child by string id, and each child attaches through layoutId with the same string, so both
 * sides must be renamed together. The price row shows exactly one of a cost text, a loading
 * indicator or a canceled label, chosen from finalPrice, showNetIncome and netIncome.
 * createAnnotatedString builds the styled amount for the cost text.
 */
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.layoutId
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.ridehistory.R
import java.util.Locale

/**
 * Needs a non-null item with a non-null updatedAt: the `!!` on the time text and on item for the
 * rating check throw otherwise. showNetIncome switches the price row between net income and final
 * price. onRideCodeLongClick receives the same string that the ride code text shows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RideTimeAndCodeInformation(
    item: RideHistoryInfo?,
    showNetIncome: Boolean,
    onSupportButtonClicks: () -> Unit,
    onRideCodeLongClick: (String) -> Unit,
) {
    // The left column stacks time, date and ride code under the parent top. The right column
    // stacks the rating bar and then support. The price children hang below divider1.
    val constraintSet = ConstraintSet {
        val time = createRefFor("rideDetailsTime")
        val date = createRefFor("rideDetailsDate")
        val rideCode = createRefFor("rideDetailsRideCode")
        val ratingBar = createRefFor("rideDetailRatingBar")
        val support = createRefFor("rideDetailsSupport")
        val divider1 = createRefFor("rideDetailsDivider1")
        val rideCostLabel = createRefFor("rideDetailsRideCostLabel")
        val rideCost = createRefFor("rideDetailsRideCost")
        val rideWasCanceledLabel = createRefFor("rideDetailsRideWasCanceledLabel")
        val falsePositiveBadge = createRefFor("rideDetailsFalsePositiveBadge")
        val divider2 = createRefFor("rideDetailsDivider2")

        constrain(time) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        constrain(date) {
            top.linkTo(time.bottom)
            start.linkTo(parent.start)
        }
        constrain(rideCode) {
            top.linkTo(date.bottom)
            start.linkTo(parent.start)
        }
        constrain(ratingBar) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
        constrain(support) {
            top.linkTo(ratingBar.bottom)
            end.linkTo(parent.end)
        }
        // divider1 sits under whichever of the ride code and support ends lower, so it clears both
        // columns whatever their heights.
        val infoBottom = createBottomBarrier(rideCode, support)
        constrain(divider1) {
            top.linkTo(infoBottom)
        }
        constrain(rideCostLabel) {
            top.linkTo(divider1.bottom)
            start.linkTo(parent.start)
        }
        constrain(rideCost) {
            top.linkTo(divider1.bottom)
            end.linkTo(parent.end)
        }
        // This label takes the same slot as rideCostLabel. The two never appear together: the cost
        // label needs finalPrice != 0.0 and this label needs finalPrice == 0.0.
        constrain(rideWasCanceledLabel) {
            top.linkTo(divider1.bottom)
            start.linkTo(parent.start)
        }
        // The badge is placed under rideCostLabel, and it is composed only when finalPrice != 0.0,
        // which is also when that label exists.
        constrain(falsePositiveBadge) {
            top.linkTo(rideCostLabel.bottom)
            start.linkTo(parent.start)
        }
        // The barrier spans every child that the price row can show, so divider2 stays below
        // whichever of them is present.
        val priceBottom = createBottomBarrier(rideCostLabel, rideCost, rideWasCanceledLabel, falsePositiveBadge)
        constrain(divider2) {
            top.linkTo(priceBottom)
        }
    }
    val status = item?.updatedAt
    // A null item or a null humanReadableID gives the literal string "null" through Kotlin's
    // nullable toString. The long-click callback gets that string too.
    val rideId = item?.humanReadableID.toString()
    val finalPrice = item?.finalPrice
    val netIncome = item?.netIncome
    // the support button is currently hidden
    val showSupportButton = false

    // The two top paddings add up, giving margin_standard plus padding_standard above the block.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.margin_standard))
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.padding_standard))
    ) {
        // The `!!` throws if updatedAt is null or if either conversion returns null.
        Text(
            text = status?.getJalaliTime()?.convertToArabicNumber()!!,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.margin_standard)
                )
                .layoutId("rideDetailsTime"),
            color = SnappTheme.extraColors.gray08,
            fontSize = dimensionResource(cab.snapp.driver.common.R.dimen.font_size_large).getTextSp(),
            style = MaterialTheme.typography.h3
        )
        Text(
            text = status.getDateStringValue(
                getJalaliDateCalendarTool(status)
            ).convertToArabicNumber(),
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.margin_standard)
                )
                .layoutId("rideDetailsDate"),
            color = SnappTheme.extraColors.gray08,
            fontSize = dimensionResource(cab.snapp.driver.common.R.dimen.font_size_large).getTextSp(),
            style = MaterialTheme.typography.body1
        )
        // The empty onClick leaves a tap with nothing to do. Only a long press reaches
        // onRideCodeLongClick.
        Text(
            text = rideId,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.margin_standard),
                    top = dimensionResource(R.dimen.margin_standard)
                )
                .layoutId("rideDetailsRideCode")
                .combinedClickable(
                    onLongClick = { onRideCodeLongClick(rideId) }, onClick = {}
                ),
            color = SnappTheme.extraColors.gray08,
            fontSize = dimensionResource(cab.snapp.driver.common.R.dimen.text_size_medium).getTextSp(),
            style = MaterialTheme.typography.caption
        )
        // item!! crashes on a null item. From here on item is smart-cast to non-null, which is why
        // later lines use item.finalPrice without `?`. A null rating, a null score or a score of 0
        // hides the rating bar.
        if ((item!!.rating?.score ?: 0f) > 0f) {
            RatingBar(
                value = item.rating?.score ?: 1f,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.margin_standard),
                        end = dimensionResource(R.dimen.margin_standard)
                    )
                    .layoutId("rideDetailRatingBar")
                    .mirror(),
                config = RatingBarConfig()
                    .style(RatingBarStyle.HighLighted)
                    .hideInactiveStars(false)
                    .activeColor(colorResource(R.color.rating_report_rating_active_color))
                    .inactiveColor(colorResource(R.color.rating_report_rating_inactive_color))
                    .inactiveBorderColor(Color.Black)
                    .stepSize(StepSize.HALF)
                    .numStars(5)
                    .isIndicator(true) // this is indicator, no need for any onValueChange listeners
                    .size(dimensionResource(R.dimen.rating_report_rating_size)),
                onValueChange = {},
                onRatingChanged = {
                }
            )
        }
        if (showSupportButton) {
            Box(modifier = Modifier.layoutId("rideDetailsSupport")) {
                VionaButton(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.snapp_button_width))
                        .align(Alignment.Center)
                        .padding(horizontal = dimensionResource(R.dimen.margin_standard))
                        .height(dimensionResource(R.dimen.snapp_button_height)),
                    enabled = true,
                    onClick = { onSupportButtonClicks() }
                ) {
                    Text(text = getRideDetailsTexts().support)
                }
            }
        }
        // divider1 gets its vertical place from the infoBottom barrier and its width from
        // fillMaxWidth.
        Divider(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.margin_medium),
                    bottom = dimensionResource(R.dimen.margin_standard)
                )
                .layoutId("rideDetailsDivider1")
                .fillMaxWidth()
                .height(dimensionResource(cab.snapp.driver.common.R.dimen.divider_height)),
            color = colorResource(cab.snapp.driver.common.R.color.gray03)
        )

        // The label reads rideNetCost only when net income is shown and is not -1, otherwise
        // rideCost. For example, showNetIncome true with netIncome 120.0 gives rideNetCost. With
        // netIncome -1.0 the label falls back to rideCost, and the loading dots appear beside it.
        // Because toInt truncates toward zero, -1.7 also counts as -1.
        if (item.finalPrice != 0.0) {
            Text(
                text = if (item.finalPrice != 0.0 && showNetIncome && (netIncome == null || netIncome.toInt() != -1)) getRideDetailsTexts().rideNetCost else getRideDetailsTexts().rideCost,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.margin_standard))
                    .layoutId("rideDetailsRideCostLabel"),
                color = SnappTheme.extraColors.gray08,
                fontSize = dimensionResource(cab.snapp.driver.common.R.dimen.text_size_large).getTextSp(),
                style = MaterialTheme.typography.h1
            )
        }

        // True when finalPrice is not 0.0, a null finalPrice included, unless net income is shown
        // and still -1. Its text comes from createAnnotatedString and the `!!`
        // throws when that returns null.
        if (((finalPrice != 0.0) && !showNetIncome) || ((finalPrice != 0.0) && showNetIncome && (netIncome == null || netIncome.toInt() != -1))) {
            // For a non-zero finalPrice this branch and the dots branch below split the cases
            // between them. Both use the rideDetailsRideCost id, so whichever is composed lands in
            // the same right-hand slot.
            Text(
                text = createAnnotatedString(item, showNetIncome)!!,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.margin_standard))
                    .layoutId("rideDetailsRideCost"),
                color = SnappTheme.extraColors.green,
                fontSize = dimensionResource(cab.snapp.driver.common.R.dimen.font_size_medium).getTextSp(),
                style = MaterialTheme.typography.h1
            )
        }
        // This is the exact complement of the cost-text condition while finalPrice != 0.0. It
        // covers showNetIncome true with a netIncome that truncates to -1, and shows loading dots
        // in place of an amount.
        if (finalPrice != 0.0 && showNetIncome && netIncome != null && netIncome.toInt() == -1) {
            Box(modifier = Modifier.padding(end = dimensionResource(R.dimen.margin_standard)).layoutId("rideDetailsRideCost")) {
                DotsLoading(size = dimensionResource(cab.snapp.driver.common.R.dimen.availability_small_icon_size))
            }
        }
        // Only an exact 0.0 counts as canceled. A null finalPrice is not equal to 0.0, so it goes
        // to the price branches above instead.
        if (finalPrice == 0.0) {
            Text(
                text = getRideDetailsTexts().rideWasCanceled,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.margin_standard))
                    .layoutId("rideDetailsRideWasCanceledLabel"),
                color = MaterialTheme.colors.error,
                fontSize = dimensionResource(cab.snapp.driver.common.R.dimen.headline_3_max_text_size).getTextSp(),
                style = MaterialTheme.typography.h3
            )
        }
        // The badge needs both a non-zero finalPrice and meta.falsePositive exactly true. A null
        // meta or a null flag hides it.
        if (finalPrice != 0.0 && item.meta?.falsePositive == true) {
            Box(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.margin_standard), top = dimensionResource(R.dimen.margin_standard))
                    .layoutId("rideDetailsFalsePositiveBadge")
                    .background(colorResource(cab.snapp.driver.common.R.color.gray01))
                    .padding(start = dimensionResource(R.dimen.padding_small), end = dimensionResource(R.dimen.padding_small))
            ) {
                Text(
                    text = getRideDetailsTexts().rideHistoryItemFirstDestinationInExtraLabel,
                    color = SnappTheme.extraColors.gray08,
                    fontSize = dimensionResource(cab.snapp.driver.common.R.dimen.body_1_max_text_size).getTextSp(),
                    style = MaterialTheme.typography.h3
                )
            }
        }

        // divider2 gets its top from the priceBottom barrier, so it moves with whichever price
        // child is composed.
        Divider(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.margin_standard))
                .layoutId("rideDetailsDivider2")
                .fillMaxWidth()
                .height(dimensionResource(cab.snapp.driver.common.R.dimen.divider_height)),
            color = colorResource(cab.snapp.driver.common.R.color.gray03)
        )
    }
}

/**
 * Returns the amount followed by a space at twice the current font size, then the currency text at
 * normal size. The first branch formats netIncome when showNetIncome is set and netIncome is not
 * -1, and the second formats finalPrice when showNetIncome is off. It returns null when finalPrice
 * is 0.0, or when net income is requested but still -1. The caller's condition mirrors the two
 * non-null branches. With a null item, the first branch can still run and put "null " from the
 * string template before the currency.
 */
@Composable
private fun createAnnotatedString(item: RideHistoryInfo?, showNetIncome: Boolean): AnnotatedString? {
    return if (item?.finalPrice != 0.0 && (item == null || item.netIncome.toInt() != -1) && showNetIncome) {
        buildAnnotatedString {
            // pushStyle returns an index, and pop(span) closes exactly that style. Closing it in
            // finally keeps the style stack balanced even if append throws, so the currency that
            // follows is never rendered at 2em.
            val span = pushStyle(style = SpanStyle(fontSize = 2.em))
            try {
                append(
                    "${item?.netIncome?.formatDouble(Locale.getDefault())?.convertToArabicNumber()} "
                )
            } finally {
                pop(span)
            }
            append(getRideDetailsTexts().driverInfoCurrency)
        }
    } else if (item?.finalPrice != 0.0 && !showNetIncome) {
        buildAnnotatedString {
            val span = pushStyle(style = SpanStyle(fontSize = 2.em))
            try {
                append(
                    "${item?.finalPrice?.formatDouble(Locale.getDefault())?.convertToArabicNumber()} "
                )
            } finally {
                pop(span)
            }
            append(getRideDetailsTexts().driverInfoCurrency)
        }
    } else null
}
