/*
 * Lays out up to four stacked address rows in one ConstraintLayout: origin, destination, an
 * optional second destination and an optional car-box link row. Each row is an OfferAddressWidget
 * made of an icon, a title and a subtitle, and vertical dashed lines join the icons. Which rows
 * appear depends on the `types` list, null checks on the addresses and `showCarBox`. Each row's
 * top anchor falls back to whichever earlier row is shown, and finally to a top spacer; a bottom
 * spacer hangs off the last shown row. A whole-row `onClick` goes on the subtitles, a per-row
 * `onAddressClick` goes on titles and subtitles, and the two top-level helpers supply subtitle
 * text and row theme.
 */
package app.core

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cab.snapp.driver.common.R
import cab.snapp.driver.common.compose.components.address.AddressTypes
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress

/**
 * Preview in Arabic locale and light mode, with the same long address for both ends so the
 * wrapping can be seen. With `isMuted` set and no second destination, the destination row gets the
 * Muted theme, and the car-box row is shown below it.
 */
@Preview(showBackground = true, locale = "ar", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun DetailAddressPreview() {
    val org =
        FormattedAddress(
            0.0,
            0.0,
            "ونک، میدان ونک، ملاصدرا، تقاطع مسیر ویژه تاکسی\u200cهای خطی، پایانه تاکسی ونک"
        )
    val dest =
        FormattedAddress(
            0.0,
            0.0,
            "ونک، میدان ونک، ملاصدرا، تقاطع مسیر ویژه تاکسی\u200cهای خطی، پایانه تاکسی ونک"
        )
    // No `onAddressClick` is passed here, so no title or subtitle gets a per-row click; only the
    // no-op `onClick` is attached to the subtitles.
    DetailAddressesComponent(
        origin = org,
        destination = dest,
        isMuted = true,
        onClick = {},
        showCarBox = true,
        addressComponentText =
            AddressComponentText(
                source = stringResource(id = R.string.ride_origin),
                destination = stringResource(id = R.string.ride_destination),
                carBox = stringResource(id = R.string.carDelivery),
                carBoxLink = stringResource(id = R.string.carbox_link)
            )
    )
}

/**
 * Renders the address rows listed in `types`, in the fixed order Source, Destination,
 * SecondDestination, then the car box. `destination` is required even when Destination is left out
 * of `types`. `origin` and `secondDestination` rows need both a non-null value and their type in
 * the list. `originMaxLines` limits only the origin row; `destinationMaxLines` also limits the
 * second-destination and car-box rows. `overflow` is shared by all rows. `onCarBoxClick` is used
 * only when `showCarBox` is true.
 */
@Composable
internal fun DetailAddressesComponent(
    modifier: Modifier = Modifier,
    origin: FormattedAddress? = null,
    destination: FormattedAddress,
    secondDestination: FormattedAddress? = null,
    isHighlighted: Boolean = false,
    isMuted: Boolean = false,
    types: List<AddressTypes> = AddressTypes.values().toList(),
    showDashLine: Boolean = true,
    onClick: (() -> Unit)? = null,
    onAddressClick: ((AddressTypes) -> Unit)? = null,
    addressColor: Color = colorResource(R.color.gray07),
    originMaxLines: Int = Int.MAX_VALUE,
    destinationMaxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    showCarBox: Boolean = false,
    onCarBoxClick: (() -> Unit)? = null,
    addressComponentText: AddressComponentText,
) {
    // Inset applied on every side of the destination background boxes, relative to their icon and
    // title bounds.
    val cardMargin = dimensionResource(id = R.dimen.offer_address_card_margin)
    val marginMedium = dimensionResource(id = R.dimen.margin_medium)
    val marginLarge = dimensionResource(id = R.dimen.margin_large)

    ConstraintLayout(modifier = modifier) {
        // Refs are created for every possible row whatever is shown, so each constraint block can
        // name any row in its fallback chains.
        val (
            originIcon, destinationIcon, secondDestinationIcon, originDashLine, secondDestinationDashLine,
            originTitle, destinationTitle, secondDestinationTitle, destinationBackground,
            secondDestinationBackground, originAddress, destinationAddress, topSpace, bottomSpace,
            secondDestinationAddress
        ) = createRefs()
        // The car-box refs come from a second `createRefs` call because the first destructuring
        // already takes fifteen references.
        val (carBoxIcon, carBoxTitle, carBoxAddress) = createRefs()

        // One remembered interaction source with no indication is shared by every subtitle that
        // uses `clickableModifier`, so the whole-row click shows no ripple.
        val clickInteractionSource = remember { MutableInteractionSource() }
        // Whole-row click, only attached when a click handler is given
        val clickableModifier =
            Modifier.conditional(
                onClick != null,
                ifTrue = {
                    clickable(interactionSource = clickInteractionSource, indication = null) { onClick?.invoke() }
                },
            )

        // Top spacer with `margin_small` height; it is the last-resort top anchor for any row with
        // no shown row above it.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_small)).constrainAs(topSpace) { top.linkTo(parent.top) })

        // The later rows check only `types`, not `origin`. If Source is listed but `origin` is
        // null, they still anchor to `originAddress`, which is never emitted.
        if (AddressTypes.Source in types) {
            if (origin != null) {
                OfferAddressWidget(
                    painter = painterResource(id = R.drawable.bg_origin),
                    title = addressComponentText.source,
                    subtitle = origin.getAddressText(),
                    iconModifier =
                    Modifier.constrainAs(originIcon) {
                        // The icon is centred on the title and the title on the subtitle, so all
                        // three line up on the subtitle's vertical centre, even when the subtitle
                        // wraps to several lines.
                        linkTo(top = originTitle.top, bottom = originTitle.bottom)
                        start.linkTo(parent.start)
                    },
                    titleModifier =
                    Modifier
                        .constrainAs(originTitle) {
                            linkTo(top = originAddress.top, bottom = originAddress.bottom)
                            start.linkTo(originIcon.end, marginMedium)
                        }
                        .clickableAddress(onAddressClick = onAddressClick, AddressTypes.Source),
                    subtitleModifier =
                    clickableModifier
                        .constrainAs(originAddress) {
                            top.linkTo(topSpace.bottom)
                            // When the destination row is shown, the origin text starts after
                            // `destinationTitle.end` rather than its own title. Both addresses
                            // then begin in the same column even if the two titles differ in
                            // width. A bias of 0 pins the text to that start.
                            linkTo(
                                start = if (AddressTypes.Destination in types) destinationTitle.end else originTitle.end,
                                end = parent.end,
                                startMargin = marginMedium,
                                bias = 0f,
                            )
                            // `preferredWrapContent` keeps the text at its natural width but lets
                            // it shrink and wrap inside the start and end links.
                            width = Dimension.preferredWrapContent
                        }
                        .padding(start = dimensionResource(id = R.dimen.padding_2xsmall))
                        .clickableAddress(onAddressClick, AddressTypes.Source),
                    color = addressColor,
                    maxLines = originMaxLines,
                    overflow = overflow,
                )
            }
        }

        if (showDashLine) {
            // First dashed line, centred under the topmost shown icon.
            DashLineVertical(
                modifier =
                Modifier.constrainAs(originDashLine) {
                    if (AddressTypes.Source in types) {
                        centerHorizontallyTo(originIcon)
                    } else if (AddressTypes.Destination in types) {
                        centerHorizontallyTo(destinationIcon)
                    } else {
                        centerHorizontallyTo(secondDestinationIcon)
                    }
                    // The line runs from the origin icon's bottom, or from the parent top, down to
                    // the next shown icon's top. With types = [Source] and `showCarBox` true, it
                    // ends at `carBoxIcon.bottom`, so it reaches past the top of the car-box icon.
                    linkTo(
                        top = if (AddressTypes.Source in types) originIcon.bottom else parent.top,
                        bottom =
                        if (AddressTypes.Destination in types) {
                            destinationIcon.top
                        } else if (AddressTypes.SecondDestination in types) {
                            secondDestinationIcon.top
                        } else if (showCarBox) {
                            carBoxIcon.bottom
                        } else {
                            parent.bottom
                        },
                    )
                    // `fillToConstraints` stretches the line to fill the gap between its top and
                    // bottom anchors.
                    height = Dimension.fillToConstraints
                },
            )
        }

        // No null check is needed here because `destination` is a non-null parameter.
        if (AddressTypes.Destination in types) {
            OfferAddressWidget(
                title = addressComponentText.destination,
                subtitle = destination.getAddressText(),
                painter = painterResource(id = R.drawable.bg_destination1),
                iconModifier =
                Modifier.constrainAs(destinationIcon) {
                    linkTo(top = destinationTitle.top, bottom = destinationTitle.bottom)
                    start.linkTo(parent.start)
                },
                titleModifier =
                Modifier.constrainAs(destinationTitle) {
                    linkTo(top = destinationAddress.top, bottom = destinationAddress.bottom)
                    start.linkTo(destinationIcon.end, marginMedium)
                }.clickableAddress(onAddressClick, AddressTypes.Destination),
                subtitleModifier =
                clickableModifier
                    .constrainAs(destinationAddress) {
                        linkTo(start = destinationTitle.end, end = parent.end, startMargin = marginMedium, bias = 0f)
                        // A large gap is added only when the origin row sits above. Otherwise the
                        // destination text starts directly under the top spacer.
                        top.linkTo(
                            (if (AddressTypes.Source in types) originAddress else topSpace).bottom,
                            if (AddressTypes.Source in types) marginLarge else 0.dp,
                        )
                        width = Dimension.preferredWrapContent
                    }
                    .padding(start = dimensionResource(id = R.dimen.padding_2xsmall))
                    .clickableAddress(onAddressClick, AddressTypes.Destination),
                backgroundModifier =
                Modifier.constrainAs(destinationBackground) {
                    // The background box spans from the icon's start to the title's end and covers
                    // the icon's height, with each edge moved by `cardMargin`.
                    linkTo(
                        start = destinationIcon.start,
                        end = destinationTitle.end,
                        startMargin = cardMargin,
                        endMargin = cardMargin,
                    )
                    linkTo(
                        top = destinationIcon.top,
                        bottom = destinationIcon.bottom,
                        topMargin = cardMargin,
                        bottomMargin = cardMargin,
                    )
                    // Both sizes fill the constraints, so the box follows the icon and title
                    // bounds instead of its own content.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                theme = if (secondDestination != null) AddressTheme.Default else getAddressTheme(isHighlighted, isMuted),
                color = addressColor,
                maxLines = destinationMaxLines,
                overflow = overflow,
            )
        }

        // Given this condition, the line always runs from the destination icon's bottom to the
        // second-destination icon's top. Only its horizontal centre varies with whether Source is
        // listed.
        if (showDashLine && secondDestination != null && AddressTypes.SecondDestination in types && AddressTypes.Destination in types) {
            DashLineVertical(
                modifier =
                Modifier.constrainAs(secondDestinationDashLine) {
                    if (AddressTypes.Source in types) {
                        centerHorizontallyTo(destinationIcon)
                    } else {
                        centerHorizontallyTo(secondDestinationIcon)
                    }
                    linkTo(
                        top = if (AddressTypes.Destination in types) destinationIcon.bottom else parent.top,
                        bottom = if (AddressTypes.SecondDestination in types) secondDestinationIcon.top else parent.bottom,
                    )
                    height = Dimension.fillToConstraints
                },
            )
        }

        if (secondDestination != null && AddressTypes.SecondDestination in types) {
            // The second stop reuses the destination label as its title and always takes the
            // highlight or mute theme.
            OfferAddressWidget(
                painter = painterResource(id = R.drawable.bg_destination2),
                title = addressComponentText.destination,
                theme = getAddressTheme(isHighlighted, isMuted),
                subtitle = secondDestination.getAddressText(),
                iconModifier =
                Modifier.constrainAs(secondDestinationIcon) {
                    linkTo(top = secondDestinationTitle.top, bottom = secondDestinationTitle.bottom)
                    start.linkTo(parent.start)
                },
                titleModifier =
                Modifier.constrainAs(secondDestinationTitle) {
                    linkTo(top = secondDestinationAddress.top, bottom = secondDestinationAddress.bottom)
                    start.linkTo(secondDestinationIcon.end, marginMedium)
                }.clickableAddress(onAddressClick, AddressTypes.SecondDestination),
                backgroundModifier =
                Modifier.constrainAs(secondDestinationBackground) {
                    linkTo(
                        start = secondDestinationIcon.start,
                        end = secondDestinationTitle.end,
                        startMargin = cardMargin,
                        endMargin = cardMargin,
                    )
                    linkTo(
                        top = secondDestinationIcon.top,
                        bottom = secondDestinationIcon.bottom,
                        topMargin = cardMargin,
                        bottomMargin = cardMargin,
                    )
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                subtitleModifier =
                clickableModifier
                    .constrainAs(secondDestinationAddress) {
                        width = Dimension.preferredWrapContent
                        linkTo(start = secondDestinationTitle.end, end = parent.end, startMargin = marginMedium, bias = 0f)
                        // This subtitle is linked at both top and bottom. Its bottom goes to the
                        // car-box text when that row is shown, otherwise to the bottom spacer. Its
                        // top falls back from destination to origin to the top spacer, with no gap
                        // only in that last case.
                        linkTo(
                            top =
                            if (AddressTypes.Destination in types) {
                                destinationAddress.bottom
                            } else if (AddressTypes.Source in types) {
                                originAddress.bottom
                            } else {
                                topSpace.bottom
                            },
                            bottom = (if (showCarBox) carBoxAddress else bottomSpace).top,
                            topMargin =
                            if (AddressTypes.Destination !in types && AddressTypes.Source !in types) {
                                0.dp
                            } else {
                                marginLarge
                            },
                        )
                        width = Dimension.preferredWrapContent
                    }
                    .padding(start = dimensionResource(id = R.dimen.padding_2xsmall))
                    .clickableAddress(onAddressClick, AddressTypes.SecondDestination),
                color = addressColor,
                maxLines = destinationMaxLines,
                overflow = overflow,
            )
        }

        // In the car-box row, only the subtitle link is clickable; the icon and title take no
        // click.
        if (showCarBox) {
            OfferAddressWidget(
                painter = painterResource(id = R.drawable.box),
                title = addressComponentText.carBox,
                subtitle = addressComponentText.carBoxLink,
                iconModifier =
                Modifier.constrainAs(carBoxIcon) {
                    linkTo(top = carBoxTitle.top, bottom = carBoxTitle.bottom)
                    start.linkTo(parent.start)
                },
                titleModifier =
                Modifier.constrainAs(carBoxTitle) {
                    linkTo(top = carBoxAddress.top, bottom = carBoxAddress.bottom)
                    start.linkTo(carBoxIcon.end, marginMedium)
                },
                subtitleModifier =
                Modifier
                    .constrainAs(carBoxAddress) {
                        // This text is pinned to the parent end, not placed after its title, and
                        // with `TextAlign.End` it reads right-aligned.
                        end.linkTo(parent.end, marginMedium)
                        // The car-box text sits below the nearest shown row. With types =
                        // [Destination] and no second stop, it hangs under `destinationAddress`
                        // with a large gap. With `types` empty, it sits on the top spacer with 0
                        // dp.
                        top.linkTo(
                            if (secondDestination != null && AddressTypes.SecondDestination in types) {
                                secondDestinationAddress.bottom
                            } else if (AddressTypes.Destination in types) {
                                destinationAddress.bottom
                            } else if (AddressTypes.Source in types) {
                                originAddress.bottom
                            } else {
                                topSpace.bottom
                            },
                            if (
                                (secondDestination != null && AddressTypes.SecondDestination in types) ||
                                AddressTypes.Destination in types ||
                                AddressTypes.Source in types
                            ) marginLarge else 0.dp,
                        )
                        bottom.linkTo(bottomSpace.top)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                    ) { onCarBoxClick?.invoke() },
                color = colorResource(id = R.color.cornflowerBlue),
                textAlign = TextAlign.End,
                maxLines = destinationMaxLines,
                overflow = overflow,
            )
        }

        // The bottom spacer has `margin_standard` height and hangs under the last shown row. The
        // final branch picks `originAddress` whenever no destination row qualifies, even if the
        // origin row is not shown.
        Spacer(
            modifier =
            Modifier.height(dimensionResource(id = R.dimen.margin_standard)).constrainAs(bottomSpace) {
                top.linkTo(
                    if (showCarBox) {
                        carBoxAddress.bottom
                    } else if (AddressTypes.SecondDestination in types && secondDestination != null) {
                        secondDestinationAddress.bottom
                    } else if (AddressTypes.Destination in types) {
                        destinationAddress.bottom
                    } else {
                        originAddress.bottom
                    }
                )
                bottom.linkTo(parent.bottom)
            }
        )
    }
}

/**
 * Adds a click that reports `type` only when `onAddressClick` is non-null; otherwise the modifier
 * is returned unchanged. Each call remembers its own interaction source, so a row's title and
 * subtitle do not share press state.
 */
@Composable
private fun Modifier.clickableAddress(
    onAddressClick: ((AddressTypes) -> Unit)?,
    type: AddressTypes,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
): Modifier =
    conditional(
        onAddressClick != null,
        ifTrue = {
            clickable(interactionSource = interactionSource, indication = null) { onAddressClick?.invoke(type) }
        },
    )

/**
 * Prefers the offer text, then the plain formatted address, and returns a single space when both
 * are null.
 */
fun FormattedAddress.getAddressText(): String = offerFormattedAddress ?: formattedAddress ?: " "

/**
 * Highlighted takes precedence over Muted. For example, (true, true) gives Highlighted, (false,
 * true) gives Muted and (false, false) gives Default.
 */
fun getAddressTheme(
    isHighlighted: Boolean,
    isMuted: Boolean,
): AddressTheme = if (isHighlighted) AddressTheme.Highlighted else if (isMuted) AddressTheme.Muted else AddressTheme.Default
