/*
 * Draws one ride-history row in a ConstraintLayout: a status icon, a time and date line, then
 * either a cancellation label or the net income with its currency, one or two labelled destination
 * addresses, a chevron and a bottom divider. Every fixed label arrives as a string parameter,
 * while rideItem drives the branches. A finalPrice of exactly 0.0 switches the icon, the tint and
 * the right-hand text, and a non-null options.extraDestination adds a second destination row and
 * moves the divider below it. All children are placed through references from one createRefs call,
 * and references whose branch is not taken simply get no widget.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cab.snapp.driver.common.R as CommonR
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.R

/**
 * Holds no remembered state, so what it draws depends only on rideItem and the passed strings;
 * statusImage and arrowBack are used only as content descriptions for the two images.
 */
@Composable
fun RideItem(
    rideItem: RideHistoryInfo,
    statusImage: String,
    allowedRideCancellation: String,
    rideHistoryItemCancelled: String,
    driverInfoCurrency: String,
    rideHistoryItemFirstDestinationInExtraLabel: String,
    rideHistoryItemFirstDestinationLabel: String,
    rideHistoryItemSecondDestinationLabel: String,
    arrowBack: String
) {

    // fillMaxWidth lets constraints to parent.end reach the row's right edge, and the chevron,
    // income and address texts all line up against that edge.
    ConstraintLayout(Modifier.fillMaxWidth()) {
        // Twelve references come from one createRefs call; rowCancelled, netIncome, marketUnit,
        // box2 and txtDriverTitle2 are bound only inside conditional branches.
        val (
            arrowIcon, rowCancelled, divider, imgCheckFill, box, txtDriverTitle, txtTime, txtDate, marketUnit,
            netIncome, txtDriverTitle2, box2) =
            createRefs()

        // The status icon is chosen by exact equality with 0.0: finalPrice 0.0 shows the unsuccess
        // drawable with no tint, while for example 12.5 shows the check drawable tinted green by
        // the colorFilter below.
        Image(
            painter = painterResource(
                if (rideItem.finalPrice == 0.0) R.drawable.ic_unsuccess_fill_32dp
                else R.drawable.ic_check_filled_24dp
            ),
            contentDescription = statusImage,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.margin_standard))
                .constrainAs(imgCheckFill) {
                    // Linking start and end to box centres the icon horizontally over the first
                    // destination label, and box in turn hangs below this icon.
                    top.linkTo(parent.top)
                    end.linkTo(box.end)
                    start.linkTo(box.start)
                },
            colorFilter = if (rideItem.finalPrice == 0.0) null else ColorFilter.tint(
                AppTheme.extraColors.green
            ),
        )

        Text(
            text = rideItem.updatedAt?.getJalaliTime()?.convertToArabicNumber() ?: "",
            textAlign = TextAlign.Center,
            fontSize = dimensionResource(id = CommonR.dimen.text_size_large).value.textSp,
            style = MaterialTheme.typography.body1,
            color = AppTheme.extraColors.gray08,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.margin_small))
                .constrainAs(txtTime) {
                    // The time's start follows the first address text, so the time column lines up
                    // with the address rather than with the label box; a null updatedAt gives an
                    // empty string.
                    centerVerticallyTo(imgCheckFill)
                    start.linkTo(txtDriverTitle.start)
                }
        )

        Text(
            text = rideItem.updatedAt?.getDateStringValue(rideItem.updatedAt?.getJalaliDateCalendarTool())
                ?.convertToArabicNumber() ?: "",
            textAlign = TextAlign.Center,
            fontSize = dimensionResource(id = CommonR.dimen.text_size_large).value.sp,
            style = MaterialTheme.typography.body1,
            color = AppTheme.extraColors.gray08,
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.margin_small))
                .constrainAs(txtDate) {
                    // The date sits directly right of the time on the same vertical centre and,
                    // like the time, falls back to empty text when updatedAt is null.
                    centerVerticallyTo(txtTime)
                    start.linkTo(txtTime.end)
                }
        )

        // Zero-price rides count as cancelled, so the cancellation row replaces the income and
        // currency texts in the same spot between the date and the chevron.
        if (rideItem.finalPrice == 0.0) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.margin_xsmall))
                    .constrainAs(rowCancelled) {
                        centerVerticallyTo(txtDate)
                        end.linkTo(arrowIcon.start)
                        start.linkTo(txtDate.end)
                        // fillToConstraints stretches the row from the date's end to the chevron's
                        // start, Arrangement.End pushes the label toward the chevron, and maxLines
                        // 1 ends a long label in an ellipsis.
                        width = Dimension.fillToConstraints
                    }
            ) {
                Text(
                    text = if (rideItem.meta?.falsePositive==true) allowedRideCancellation else rideHistoryItemCancelled,
                    style = MaterialTheme.typography.subtitle1,
                    color = AppTheme.extraColors.gray08,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        } else {
            Text(
                text = rideItem.netIncome.formatDouble().convertToArabicNumber() + " ",
                style = MaterialTheme.typography.subtitle1,
                fontSize = dimensionResource(id = CommonR.dimen.body_1_max_text_size).value.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                color = AppTheme.extraColors.gray08,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_small)
                    )
                    .constrainAs(netIncome) {
                        centerVerticallyTo(txtDate)
                        // The amount has no start constraint, only its end tied to marketUnit,
                        // whose end ties to the chevron, so amount and currency form a
                        // right-aligned pair against the arrow.
                        end.linkTo(marketUnit.start)
                    },


                )

            Text(
                text = driverInfoCurrency,
                style = MaterialTheme.typography.subtitle1,
                textAlign = TextAlign.End,
                fontSize = dimensionResource(id = CommonR.dimen.caption_min_text_size).value.sp,
                color = AppTheme.extraColors.gray08,
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.margin_xsmall))
                    .constrainAs(marketUnit) {
                        centerVerticallyTo(netIncome)
                        end.linkTo(arrowIcon.start)
                    },


                )
        }

        // Modifier order matters: the first padding is a margin outside the rounded, coloured
        // shape, clip and background draw that shape, and the last padding is inner space around
        // the label.
        Box(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.margin_standard),
                    top = dimensionResource(id = R.dimen.margin_standard),
                    end = dimensionResource(id = R.dimen.margin_standard)
                )
                .clipRounded(R.dimen.radius_xsmall)
                .background(AppTheme.extraColors.gray01)
                .padding(
                    start = dimensionResource(id = R.dimen.margin_xsmall),
                    end = dimensionResource(id = R.dimen.margin_xsmall)
                )
                .constrainAs(box) {
                    // Anchored under the status icon at the parent's start; the first address, the
                    // second destination box and the divider all position themselves from this
                    // box.
                    top.linkTo(imgCheckFill.bottom)
                    start.linkTo(parent.start)
                }
        ) {
            Text(
                text = if (rideItem.options?.extraDestination != null)
                    rideHistoryItemFirstDestinationInExtraLabel
                else rideHistoryItemFirstDestinationLabel,
                style = MaterialTheme.typography.body1,
                color = AppTheme.extraColors.gray08,
                maxLines = 1
            )

        }

        Text(
            text = rideItem.destinationFormattedAddress ?: "",
            style = MaterialTheme.typography.subtitle1,
            fontSize = dimensionResource(id = CommonR.dimen.body_1_min_text_size).value.sp,
            color = AppTheme.extraColors.gray08,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.margin_standard)
                )
                .constrainAs(txtDriverTitle) {
                    // The address fills the span between the label box and the chevron, so a long
                    // address is cut to one line with an ellipsis instead of running under the
                    // arrow.
                    start.linkTo(box.end)
                    centerVerticallyTo(box)
                    end.linkTo(arrowIcon.start)
                    width = Dimension.fillToConstraints
                }

        )


        // The second destination block is composed only when options.extraDestination is non-null,
        // the same test that picks the first label and the divider anchor.
        if (rideItem.options?.extraDestination != null) {
            Box(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_standard),
                        top = dimensionResource(id = R.dimen.margin_standard),
                        end = dimensionResource(id = R.dimen.margin_standard)
                    )
                    .clipRounded(CommonR.dimen.bg_shimmer_corner_radius)
                    .background(AppTheme.extraColors.gray01)
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_xsmall),
                        end = dimensionResource(id = R.dimen.margin_xsmall)
                    )
                    .constrainAs(box2) {
                        // Stacked under the first box, and when present it becomes the divider's
                        // anchor.
                        top.linkTo(box.bottom)
                        start.linkTo(parent.start)
                    }
            ) {
                Text(
                    text = rideHistoryItemSecondDestinationLabel,
                    style = MaterialTheme.typography.body1,
                    color = AppTheme.extraColors.gray08,
                    maxLines = 1
                )

            }

            Text(
                text = rideItem.options?.extraDestination?.formattedAddress ?: "",
                style = MaterialTheme.typography.subtitle1,
                fontSize = dimensionResource(id = CommonR.dimen.body_1_min_text_size).value.sp,
                color = AppTheme.extraColors.gray08,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(
                            id = R.dimen.margin_standard
                        )
                    )
                    .constrainAs(txtDriverTitle2) {
                        start.linkTo(box2.end)
                        centerVerticallyTo(box2)
                        end.linkTo(arrowIcon.start)
                        width = Dimension.fillToConstraints
                    }
            )
        }





        // The chevron spans from the parent top to the divider top, so it stays vertically centred
        // over the row whether one or two destinations are shown; padding before constrainAs acts
        // as end margin, while the padding after it adds space around the drawable.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_left_12dp),
            contentDescription = arrowBack,
            modifier = Modifier
                .padding(
                    end = dimensionResource(R.dimen.margin_small)
                )
                .constrainAs(arrowIcon) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(divider.top)
                }
                .padding(all = dimensionResource(id = R.dimen.padding_small)),
            colorFilter = ColorFilter.tint(AppTheme.extraColors.gray05)
        )

        // Top padding keeps a standard gap under the last destination box, and the line's
        // thickness comes from divider_height with a gray03 fill across the full width.
        Divider(
            modifier = Modifier
                .padding(
                    top = dimensionResource(
                        id = R.dimen.margin_standard
                    )
                )
                .constrainAs(divider) {
                    // Sits under the last destination box shown
                    if (rideItem.options?.extraDestination != null)
                        top.linkTo(box2.bottom)
                    else
                        top.linkTo(
                            box.bottom
                        )
                }
                .height(dimensionResource(id = CommonR.dimen.divider_height))
                .fillMaxWidth()
                .background(AppTheme.extraColors.gray03)
        )


    }

}
