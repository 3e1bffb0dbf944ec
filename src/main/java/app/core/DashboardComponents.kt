/*
 * Draws the top of the driver dashboard in Compose: a round menu button, an expandable credit
 * card, a messages row with a preview and an unread badge, and the driver's photo with a rating
 * chip. DashboardHeaderComponent turns DriverInfoData into an internal UI state once per distinct
 * value and passes parts of it to MessagesButton, BalanceHolder and DriverImageHolder, forwarding
 * the click callbacks unchanged. A ConstraintLayout places every other element relative to the
 * credit card. BalanceHolder keeps its own expanded flag, seeded from its argument and handed to a
 * CreditRouteClickHandler as the card's click action.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cab.snapp.driver.R
import cab.snapp.driver.common.R as CommonR
import cab.snapp.driver.ride.R as RideR
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Stateless apart from remembered helpers: every value shown comes from the parameters, and every
 * tap goes back out through one of the five callbacks.
 */
@Composable
internal fun DashboardHeaderComponent(
    modifier: Modifier = Modifier,
    driverInfoData: DriverInfoData,
    driverImageEnabled: Boolean,
    creditEnabled: Boolean,
    creditExpanded: Boolean,
    creditThreshold: Double,
    onMenuModalButton: () -> Unit,
    onMessagesButtonClick: () -> Unit,
    onPerformanceReportClick: () -> Unit,
    onFinancialClick: () -> Unit,
    onRouteToTopUpClick: () -> Unit,
    showDriverImageTooltip: Boolean,
    driverImageTooltipText: String
) {
    // Remembered so the same source survives recomposition; the image holder uses it with
    // indication = null, so tapping the photo shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on driverInfoData, so the conversion runs again only when a value that is not equal to
    // the previous one arrives; otherwise the cached state is reused.
    val driverInfoUiState = remember(driverInfoData) { DriverInfoInternalUiState.getDriverInfoUiState(driverInfoData) }

    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // The credit holder and the image holder are linked to each other's edges, so the card's
        // width is whatever is left between the menu button and the photo.
        val (menuModalButton, creditHolder, messages, driverImageHolder) = createRefs()

        val bigMargin = dimensionResource(R.dimen.margin_standard)
        val mediumMargin = dimensionResource(R.dimen.margin_medium)
        val smallMargin = dimensionResource(R.dimen.margin_small)
        val veryXSmallMargin = dimensionResource(R.dimen.margin_xsmall)

        //region menu modal button
        FloatingActionButton(
            onClick = onMenuModalButton,
            modifier = Modifier
                .constrainAs(menuModalButton) {
                    // Offset from the card's top rather than the parent's, so the menu button
                    // stays level with the card even if the card's top margin changes.
                    top.linkTo(creditHolder.top, mediumMargin)
                    start.linkTo(parent.start, bigMargin)
                }
                .size(dimensionResource(R.dimen.button_min_size)),
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.primary
        ) {
            Text(getDashboardTexts().menuModalTitle, style = MaterialTheme.typography.caption)
        }
        //endregion

        //region messages button
        MessagesButton(
            modifier = Modifier.constrainAs(messages) {
                // Anchored under the credit card, so the messages row moves down whenever the card
                // grows taller.
                start.linkTo(parent.start, bigMargin)
                top.linkTo(creditHolder.bottom, bigMargin)
            },
            onMessagesButtonClick = onMessagesButtonClick,
            messagesState = driverInfoUiState.messagesState
        )
        //endregion

        //region driver image holder
        AnimatedVisibility(
            visible = driverInfoUiState.driverInfoImageHolder,
            modifier = Modifier.constrainAs(driverImageHolder) {
                top.linkTo(creditHolder.top)
                // Linking both sides with margins and the default bias centres the photo in the
                // gap between the card's end and the parent's end.
                linkTo(
                    start = creditHolder.end,
                    end = parent.end,
                    startMargin = veryXSmallMargin,
                    endMargin = bigMargin
                )
            }
        ) {
            // Read inside the AnimatedVisibility content, so the manager is looked up only while
            // the image holder is shown.
            val tooltipManager = LocalTooltipManager.current
            DriverImageHolder(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onPerformanceReportClick
                ),
                rate = driverInfoUiState.rate,
                driverImageUrl = driverInfoUiState.driverImageUrl,
                enabled = driverImageEnabled
            )

            // The tooltip needs both the caller's flag and the manager's permission. The same key
            // string is passed to Tooltip, so the check and the shown tooltip refer to one entry.
            if (showDriverImageTooltip && tooltipManager.canShowTooltip("driver_image_in_dashboard")) {
                Tooltip(
                    TooltipLayoutBase.Below,
                    offset = PercentOffsetState(xPercentage = 0.9f),
                    verticalMargin = dimensionResource(CommonR.dimen.driver_image_vertical_margin_in_dashboard),
                    key = "driver_image_in_dashboard",
                    tooltipManager = tooltipManager,
                    text = driverImageTooltipText
                )
            }
        }
        //endregion

        //region credit holder
        val creditHolderModifier = Modifier
            .fillMaxWidth()
            .constrainAs(creditHolder) {
                top.linkTo(parent.top, bigMargin)
                linkTo(
                    start = menuModalButton.end,
                    end = driverImageHolder.start,
                    startMargin = mediumMargin,
                    endMargin = smallMargin
                )
                // fillToConstraints overrides fillMaxWidth: the width is the distance between the
                // menu button's end and the photo's start, minus mediumMargin and smallMargin.
                width = Dimension.fillToConstraints
            }
        // creditThreshold arrives here as creditValue and is used only by the progress bar in the
        // card's body.
        BalanceHolder(
            modifier = creditHolderModifier,
            creditValue = creditThreshold,
            creditState = driverInfoUiState.credit,
            isExpanded = creditEnabled,
            isEnabled = creditExpanded,
            onClick = onFinancialClick,
            onRouteToTopUpClick = onRouteToTopUpClick
        )
        //endregion
    }
}

/**
 * Lays the preview strip and the round messages button on one row, with the unread badge pinned to
 * the button's top start corner.
 */
@Composable
internal fun MessagesButton(modifier: Modifier = Modifier, onMessagesButtonClick: () -> Unit, messagesState: MessagesState) {

    //region notification count alignment as top & start
    val notificationCountAlignment = Alignment.TopStart
    //endregion

    val count = remember(messagesState.notificationCountState) {
        // Re-read only when notificationCountState changes. A null count leaves the badge empty
        // even while its visibility flag is true.
        messagesState.notificationCountState.count
    }

    // Its height is one button height. The preview is added first, so the button, drawn later,
    // sits on top of the preview's start.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = dimensionResource(R.dimen.margin_standard))
            .height(dimensionResource(R.dimen.button_min_size))
    ) {
        //region preview message
        PreviewMessage(previewMessageState = messagesState.previewMessageState)
        //endregion

        //region messages icon
        Box(modifier = modifier.align(Alignment.CenterStart)) {
            // Same size and colours as the menu button, so the two round buttons match.
            FloatingActionButton(
                onClick = onMessagesButtonClick,
                modifier = Modifier.size(dimensionResource(R.dimen.button_min_size)),
                backgroundColor = MaterialTheme.colors.background,
                contentColor = MaterialTheme.colors.primary
            ) {
                // Smaller than the menu's word, so that the longer word fits the round button on one line.
                Text(getDashboardTexts().messages, style = MaterialTheme.typography.caption, fontSize = dimensionResource(R.dimen.caption_min_text_size).getTextSp(), maxLines = 1)
            }

            //region notification count
            AnimatedVisibility(
                visible = messagesState.notificationCountState.showNotificationCount,
                modifier = Modifier
                    .align(notificationCountAlignment)
                    .wrapContentHeight(unbounded = true)
                    .badgeLayout()
            ) {
                // With a null count the animated content is empty, so nothing appears.
                count?.let { countText ->
                    Box(
                        modifier = Modifier
                            .sizeIn(
                                minWidth = dimensionResource(R.dimen.unread_badge_min_size),
                                minHeight = dimensionResource(R.dimen.unread_badge_min_size)
                            )
                            .width(IntrinsicSize.Min)
                            .height(IntrinsicSize.Min)
                            .background(AppTheme.extraColors.red, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // The circle has the badge minimum size in both directions and takes its
                        // intrinsic size, so a short count gives a round dot and a longer one
                        // widens it. The text shrinks inside the sp range converted from the two
                        // badge dimens.
                        AutoResizeText(
                            text = countText,
                            fontSizeRange = FontSizeRange(
                                min = TextSizeHelper.getTextSp(dimensionResource(R.dimen.badge_min_text_size)),
                                max = TextSizeHelper.getTextSp(dimensionResource(R.dimen.badge_max_text_size))
                            ),
                            color = Color.White
                        )
                    }
                }
            }
            //endregion
        }
        //endregion
    }
}

/**
 * Wraps ExpandableBalanceView: the header shows the credit state, and the body shows a threshold
 * progress bar above a top-up text link.
 */
@Composable
private fun BalanceHolder(
    modifier: Modifier,
    rate: Double = 0.0,
    creditValue: Double,
    creditState: CreditValue,
    isExpanded: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    onRouteToTopUpClick: () -> Unit
) {
    // A separate remembered source for the top-up text, used with indication = null so it also
    // shows no ripple.
    val onRouteToTopUpClickInteractionSource = remember { MutableInteractionSource() }

    // Local state seeded from isExpanded and created again when that argument changes, so a new
    // value from the parent replaces any local toggle.
    val isExpandedState = remember(isExpanded) { mutableStateOf(isExpanded) }
    // Built again whenever any key changes. It gets the state holder itself rather than its value,
    // along with the credit state, rate and onClick.
    val creditRouteClickHandler = remember(rate, creditState, isExpanded, isExpandedState, onClick) {
        CreditRouteClickHandler(creditState, rate, isExpanded, onClick, isExpandedState)
    }

    // Reading isExpandedState.value here subscribes this call, so any write to the flag recomposes
    // the card.
    ExpandableBalanceView(
        modifier = modifier,
        expanded = isExpandedState.value,
        onExpandableViewClick = creditRouteClickHandler,
        headerContent = {
            val headerModifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(CommonR.dimen.padding_medium),
                    top = dimensionResource(CommonR.dimen.padding_medium),
                    end = dimensionResource(CommonR.dimen.padding_small),
                    bottom = dimensionResource(CommonR.dimen.padding_medium)
                )
            ExpandableBalanceHeader(
                headerModifier,
                creditState,
                isExpandedState.value,
                isExpanded,
                isEnabled
            )
        },
        bodyContent = {
            Column(verticalArrangement = Arrangement.Top) {
                // Horizontal padding is applied first and top padding second, so the bar is inset
                // on both sides and pushed slightly below the header.
                val progressBarModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(CommonR.dimen.padding_standard))
                    .padding(top = dimensionResource(CommonR.dimen.padding_xsmall))
                // Takes the rate, the threshold passed in as creditValue, and the credit state.
                ThresholdProgressBar(
                    progressBarModifier,
                    rate,
                    creditValue,
                    creditState
                )

                // clickable comes before both paddings, so the whole padded area is tappable. The
                // two paddings add up: twice padding_medium on the left and right, and once on the
                // top and bottom.
                val textModifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = onRouteToTopUpClickInteractionSource, indication = null) { onRouteToTopUpClick() }
                    .padding(horizontal = dimensionResource(CommonR.dimen.padding_medium))
                    .padding(dimensionResource(CommonR.dimen.padding_medium))

                // Centred primary-coloured label; tapping it calls onRouteToTopUpClick and does
                // not go through the card's own click handler.
                Text(
                    text = getDashboardTexts().driverBalanceIncreaseCredit,
                    modifier = textModifier,
                    color = MaterialTheme.colors.primary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )
            }
        }
    )
}

/**
 * Shows a circular photo card with a rating chip below it. The chip's border pulses while enabled
 * is true.
 */
@Composable
private fun DriverImageHolder(
    modifier: Modifier = Modifier,
    rate: String,
    driverImageUrl: String?,
    enabled: Boolean,
) {
    // Width is capped at the holder size. An unbounded wrapContentHeight lets the box measure
    // taller than the incoming maximum, leaving room for the chip.
    Box(
        modifier = modifier
            .wrapContentHeight(unbounded = true)
            .widthIn(max = dimensionResource(R.dimen.driver_info_image_holder_size))
    ) {
        //region image
        Card(
            shape = CircleShape,
            elevation = dimensionResource(R.dimen.custom_card_view_shadow_top),
            backgroundColor = AppTheme.extraColors.backgroundInverse,
            modifier = Modifier
                .clip(CircleShape)
                .size(dimensionResource(R.dimen.driver_info_image_holder_size))
                .padding(dimensionResource(R.dimen.margin_xsmall))
        ) {
            // The URL is passed through a lambda. previewPlaceholder is used only when the
            // composable is rendered in a preview.
            GlideImage(
                imageModel = { driverImageUrl },
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.margin_xxsmall))
                    .size(dimensionResource(R.dimen.driver_info_image_size)),
                imageOptions = ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                ),
                previewPlaceholder = R.drawable.ph_circle
            )
        }
        //endregion

        //region rate

        val dialogInfiniteTransition = rememberInfiniteTransition()
        // The dimens are turned into plain floats so animateFloat can interpolate them; they
        // become dp again when the border is built.
        val maxBorderWidth = dimensionResource(id = R.dimen.border_xsmall).value
        val minBorderWidth = dimensionResource(id = R.dimen.border_3xsmall).value
        // Runs linearly from the thin width to the thick one in 900 ms, then reverses, so one
        // thin-to-thin pulse takes 1800 ms. It keeps running even when enabled is false, though
        // its value is then ignored.
        val borderWidth by dialogInfiniteTransition.animateFloat(
            initialValue = minBorderWidth,
            targetValue = maxBorderWidth,
            animationSpec = infiniteRepeatable(
                animation = tween(900, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            )
        )

        // Reading borderWidth here recomposes the card on every animation frame while enabled;
        // when disabled, the border stays at the thin width.
        Card(
            shape = RoundedCornerShape(dimensionResource(R.dimen.radius_large)),
            backgroundColor = MaterialTheme.colors.background,

            border = BorderStroke(if (enabled) borderWidth.dp else dimensionResource(R.dimen.border_3xsmall), MaterialTheme.colors.primary),

            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(unbounded = true)
                .align(Alignment.BottomCenter)
                // lets the rate card overlap the bottom edge of the image
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The reported size equals the measured size, so parent alignment still treats
                    // the chip as sitting on the bottom edge.
                    layout(placeable.width, placeable.height) {
                        // Drawn half its height lower than its slot: a chip 40 px tall aligned to
                        // the bottom is shifted down 20 px, so its upper half covers the photo and
                        // its lower half hangs below the box.
                        placeable.placeRelative(0, placeable.height / 2)
                    }
                }
        ) {
            // The rating arrives as a preformatted string and is shown as is, centred and
            // semi-bold.
            Text(
                text = rate,
                textAlign = TextAlign.Center,
                color = AppTheme.extraColors.inverse,
                fontWeight = FontWeight.SemiBold,

                style = MaterialTheme.typography.h4,

                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.margin_small),

                    vertical = dimensionResource(R.dimen.margin_xxsmall)
                )
            )
        }
        //endregion
    }
}

/**
 * composed gives each modified element its own remembered BadgeLayout, which is rebuilt only when
 * isVisible changes. It is then applied as a custom layout step.
 */
internal fun Modifier.badgeLayout(isVisible: Boolean = true) = composed {
    val layoutMod = remember(isVisible) { BadgeLayout(isVisible) }
    layout(layoutMod)
}

/**
 * The BoxScope receiver lets the preview call align against the enclosing messages row.
 */
@Composable
private fun BoxScope.PreviewMessage(
    previewMessageState: PreviewMessageState
) {
    //region preview message
    AnimatedVisibility(
        visible = previewMessageState.showPreviewMessage
    ) {
        // The start padding is half a button size, so the strip begins under the centre of the
        // round button. Only the end corners are rounded, and the square start stays hidden behind
        // the button. The shadow and the background share the same shape, and the shadow clips to
        // it.
        val lastMessageViewModifier = Modifier
            .fillMaxHeight()
            .align(Alignment.Center)
            .padding(
                start = dimensionResource(R.dimen.button_min_size) / 2,
                end = dimensionResource(R.dimen.margin_standard)
            )
            .shadow(
                elevation = dimensionResource(R.dimen.driver_info_message_preview_elevation),
                shape = RoundedCornerShape(
                    topEnd = dimensionResource(RideR.dimen.driver_info_message_preview_radius),
                    bottomEnd = dimensionResource(RideR.dimen.driver_info_message_preview_radius)
                ),
                clip = true
            )
            .background(
                MaterialTheme.colors.background,
                RoundedCornerShape(
                    topEnd = dimensionResource(RideR.dimen.driver_info_message_preview_radius),
                    bottomEnd = dimensionResource(RideR.dimen.driver_info_message_preview_radius)
                )
            )

        Box(modifier = lastMessageViewModifier, contentAlignment = Alignment.Center) {
            // The large start padding keeps the text clear of the button half that covers the
            // strip's start.
            val previewTextModifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_xlarge),
                end = dimensionResource(R.dimen.margin_standard)
            )
            // Limited to one line; longer previews are cut with an ellipsis instead of growing the
            // fixed-height row.
            Text(
                text = previewMessageState.previewMessage,
                textAlign = TextAlign.Start,
                color = AppTheme.extraColors.inverse,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h5,
                modifier = previewTextModifier,
            )
        }
    }
    //endregion
}
