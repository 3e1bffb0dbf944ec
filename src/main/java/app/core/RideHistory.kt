/*
 * Renders a horizontal, scrollable row of ride cards followed by a trailing tile, with a shimmer
 * of three card-sized boxes while loading. SupportRideHistoryLazyRow owns the list: it logs a
 * non-fatal error when rides repeat a human readable id, then hands each index to
 * RideHistoryItemSlot, which wraps RideItem in a clickable card. RideItem lays out one ride in a
 * ConstraintLayout. The date and time chips sit on the top line, a price or a canceled label and
 * an arrow sit on the right, and the origin and destination addresses sit below. Missing ride
 * fields fall back to empty text, a zero price or a null address.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ConstraintLayout
import cab.snapp.driver.common.R
import cab.snapp.driver.common.compose.components.address.AddressTypes
import cab.snapp.driver.common.exceptions.DuplicateItemException
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import cab.snapp.driver.support.R as SupportR
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

/**
 * Draws one ride card; a null ride still lays out, with blank date and time, the canceled label
 * and null addresses.
 */
@Composable
fun RideItem(rideItem: RideHistoryInfo?) {
    val addressTypes = AddressTypes.values().toList()
    // A missing ride or missing price counts as 0.0, and 0.0 selects the canceled label below
    // instead of a price, so a ride with no price shows as canceled.
    val finalPrice = rideItem?.finalPrice ?: 0.0
    ConstraintLayout(
        modifier = Modifier
            .size(
                width = dimensionResource(id = SupportR.dimen.in_app_ticketing_recent_ride_width),
                height = dimensionResource(id = SupportR.dimen.in_app_ticketing_recent_ride_height)
            )
            .padding(dimensionResource(id = SupportR.dimen.padding_standard))
    ) {

        // All six refs are created on each pass, but only one of price and cancel gets bound,
        // since the two blocks below are mutually exclusive on finalPrice.
        val (date, jalaliTime, arrow, address, price, cancel) = createRefs()
        // The date chip anchors the layout at the top start; the time, the price or cancel label,
        // and the arrow all align or center on it.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.radius_small)))
                .background(AppTheme.extraColors.gray02)
                .padding(
                    horizontal = dimensionResource(id = SupportR.dimen.padding_standard)
                )
                .constrainAs(date) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        ) {
            // Date text is updatedAt formatted with the result of getJalaliDateCalendarTool and
            // then run through convertToArabicNumber; with no updatedAt the whole chain is null
            // and the chip shows an empty string.
            Text(
                text = rideItem?.updatedAt?.let { updatedAt ->
                    getDateStringValue(
                        updatedAt,
                        rideItem?.updatedAt?.let {
                            getJalaliDateCalendarTool(it)
                        },
                        shouldFormatWithClass = false
                    )
                }?.convertToArabicNumber() ?: "",
                style = MaterialTheme.typography.body2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = AppTheme.extraColors.gray06,
            )
        }
        // Time sits just after the date chip and spans its height vertically; a null updatedAt
        // gives an empty string.
        val jalaliTimeValue = rideItem?.updatedAt?.getJalaliTime()?.convertToArabicNumber()
        Text(
            text = jalaliTimeValue ?: "",
            style = MaterialTheme.typography.body2,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            color = AppTheme.extraColors.gray08,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = SupportR.dimen.margin_xsmall)
                )
                .constrainAs(jalaliTime) {
                    start.linkTo(date.end)
                    top.linkTo(date.top)
                    bottom.linkTo(date.bottom)
                }
        )

        // Exact comparison with 0.0: only a price of exactly zero shows the canceled label, and
        // any other value, negative included, goes to the price branch below.
        if (finalPrice == 0.0) {
            Text(
                text = SupportStringResources.supportTextResource.rideWasCanceled,
                style = MaterialTheme.typography.h6,
                color = AppTheme.extraColors.gray07,
                maxLines = 1,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .constrainAs(cancel) {
                        // The label is placed between the end of the time text and the start of
                        // the arrow, and is right-aligned there by TextAlign.End.
                        centerVerticallyTo(date)
                        start.linkTo(jalaliTime.end)
                        end.linkTo(arrow.start)
                    }
                    .wrapContentWidth()
            )
        }
        if (finalPrice != 0.0) {
            // The price row has only its end edge tied to the arrow's start, so it grows leftward
            // toward the time text as the number gets longer.
            Row(modifier = Modifier.constrainAs(price) {
                centerVerticallyTo(date)
                end.linkTo(arrow.start)
            }, horizontalArrangement = Arrangement.Start) {
                // The price is formatted, converted, and split by createAnnotatedString into a
                // large number and a base-size currency label; the base size is text_size_small
                // turned into sp by getTextSp.
                Text(
                    text = createAnnotatedString(finalPrice.formatDouble().convertToArabicNumber()),
                    color = AppTheme.extraColors.green,
                    fontSize = dimensionResource(id = R.dimen.text_size_small).getTextSp(),
                    style = MaterialTheme.typography.h4,
                    modifier = Modifier
                        .padding(end = dimensionResource(id = SupportR.dimen.margin_xsmall))
                )
            }
        }


        // The arrow is pinned to the parent end and centered on the date chip; the price, the
        // cancel label and the address block are all positioned relative to it.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = SupportStringResources.supportTextResource.arrowBack,
            modifier = Modifier
                .constrainAs(arrow) {
                    centerVerticallyTo(date)
                    end.linkTo(parent.end)
                }
                .padding(start = dimensionResource(id = SupportR.dimen.padding_xsmall))
        )

        // A non-null extraDestination also proves rideItem is non-null, so the branch reads
        // rideItem fields without safe calls.
        if (rideItem?.options?.extraDestination != null) {
            val source = FormattedAddress(
                formattedAddress = rideItem.originFormattedAddress
            )
            // With an extra destination, the card lists the origin and the extra destination
            // (AddressTypes.SecondDestination), and the main destination is passed as an empty
            // FormattedAddress.
            val destination = FormattedAddress()
            val secondDestinationGigaAddress = FormattedAddress(
                formattedAddress = rideItem.options?.extraDestination?.formattedAddress?.convertToArabicNumber()
            )
            DetailAddressesComponent(
                modifier = Modifier
                    .padding(top = dimensionResource(id = SupportR.dimen.padding_small))
                    .constrainAs(address) {
                        top.linkTo(arrow.bottom)
                        start.linkTo(parent.start)
                    },
                source = source,
                destination = destination,
                addresses = listOf(AddressTypes.Source, AddressTypes.SecondDestination),
                destinationValueTextColor = AppTheme.extraColors.gray08,
                destinationValueMaxLines = 1,
                sourceValueMaxLines = 2,
                overflow = TextOverflow.Ellipsis,
                addressComponentText = AddressComponentText(
                    source = SupportStringResources.supportTextResource.rideOrigin,
                    destination = SupportStringResources.supportTextResource.rideDestination
                ),
                secondDestination = secondDestinationGigaAddress
            )
        } else {
            // Without an extra destination, the card shows the origin and the main destination; in
            // both branches only destination text goes through convertToArabicNumber, while the
            // origin is passed as stored.
            val source = FormattedAddress(
                formattedAddress = rideItem?.originFormattedAddress
            )
            val destination = FormattedAddress(
                formattedAddress = rideItem?.destinationFormattedAddress?.convertToArabicNumber()
            )
            DetailAddressesComponent(
                modifier = Modifier
                    .padding(top = dimensionResource(id = SupportR.dimen.padding_small))
                    .constrainAs(address) {
                        top.linkTo(arrow.bottom)
                        start.linkTo(parent.start)

                    },
                source = source,
                destination = destination,
                addresses = listOf(AddressTypes.Source, AddressTypes.Destination),
                destinationValueTextColor = AppTheme.extraColors.gray08,
                destinationValueMaxLines = 1,
                sourceValueMaxLines = 2,
                overflow = TextOverflow.Ellipsis,
                addressComponentText = AddressComponentText(
                    source = SupportStringResources.supportTextResource.rideOrigin,
                    destination = SupportStringResources.supportTextResource.rideDestination
                )
            )
        }
    }
}

/**
 * Lazy row of ride cards plus a trailing show-all tile; a ride click hands back the non-null
 * RideHistoryInfo, and the trailing tile calls rideHistoryLastItemClicked.
 */
@Composable
fun SupportRideHistoryLazyRow(
    shouldShowShimmer: Boolean,
    rideHistoryList: List<RideHistoryInfo?>?,
    onRideItemClicked: (rideItem: RideHistoryInfo) -> Unit,
    rideHistoryLastItemClicked: () -> Unit
) {
    // Corner radius for the trailing tile's dashed frame, converted from the radius_standard
    // dimension to pixels because drawRoundRect works in pixels.
    val strokeWidthPx = with(LocalDensity.current) { dimensionResource(id = R.dimen.radius_standard).toPx() }
    // The shimmer is not exclusive with the list: if the flag is set and a non-empty list is
    // present, both are emitted.
    if (shouldShowShimmer) {
        SupportRideShimmer(
            {
                Box(
                    modifier = Modifier.size(
                        width = dimensionResource(id = SupportR.dimen.in_app_ticketing_recent_ride_width),
                        height = dimensionResource(id = SupportR.dimen.in_app_ticketing_recent_ride_height)
                    )
                )
            },
            3
        )
    }
    rideHistoryList?.let {
        // The effect is keyed on the list, so the duplicate check reruns only when a list not
        // equal to the previous one arrives, not on every recomposition.
        LaunchedEffect(it) {
            // Reports rides that share the same human readable id
            val seenIds = mutableSetOf<String?>()
            // Set.add returns false for an id already seen, so repeats are filtered out; for ids
            // A, B, A the filtered list has 2 items against 3. A null ride and a ride with a null
            // id share the null key, so two such entries also count as duplicates.
            val distinctList = it.filter { item ->
                seenIds.add(item?.humanReadableID)
            }
            // Duplicates are only reported as a non-fatal error; the original list, repeats
            // included, is still rendered below.
            if (distinctList.size != it.size) {
                CrashlyticsDelegate.providerCrashlytics.logNonFatalException(
                    CrashlyticsLevel.ERROR,
                    DuplicateItemException("Duplicate item in Support Ride History Unit , SupportRideHistoryLazyRow: 81")
                )
            }
        }
    }
    // A null or empty list renders nothing, not even the show-all tile.
    if (!rideHistoryList.isNullOrEmpty()) {
        LazyRow(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // Items are addressed by index with no keys; the whole list and the index are passed
            // so the slot looks the ride up itself.
            items(rideHistoryList.size) { index ->
                RideHistoryItemSlot(
                    rideHistory = rideHistoryList,
                    onRideItemClicked = onRideItemClicked,
                    index = index
                )
            }
            // The show-all tile always follows the last ride and gets the pixel radius for its
            // dashed corners.
            item {
                ShowAllRidesItem(
                    lineOffset = strokeWidthPx,
                    onClick = rideHistoryLastItemClicked
                )
            }
        }
    }
}

/**
 * Builds the price text as the number plus a trailing space at twice the surrounding font size,
 * then the currency label at the base size; for "150" the result is an enlarged "150 " followed by
 * the currency string.
 */
@Composable
private fun createAnnotatedString(price: String): AnnotatedString = buildAnnotatedString {
    withStyle(
        style = SpanStyle(
            fontSize = 2.em
        )
    ) {
        append(price + " ")
    }
    append(SupportStringResources.supportTextResource.driverInfoCurrency)
}
