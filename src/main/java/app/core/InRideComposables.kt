/*
 * Builds the Compose UI for the bottom sheet shown during an accepted ride: a draggable card with
 * route and location buttons and panel content, and under it a footer with the passenger call/chat
 * row and the primary ride action button. InRideDetailBottomSheet maps InRideUIState into an
 * InRideBottomSheetState once per new state, then passes slices of it and the caller's callbacks
 * down to the smaller composables. The action button reads RideState twice: isFinishStateRide
 * decides whether a tap or a long press triggers the action, and getTextOfActionButton picks its
 * label. The other public composables here (price, addresses, section title, footer) render from
 * their parameters and hold no state shared between them.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Badge
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.core.TextSizeHelper.getSizePx
import cab.snapp.driver.common.R
import cab.snapp.driver.common.compose.components.address.AddressTypes
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import cab.snapp.driver.ride.R as RideR
import cab.snapp.driver.ride.units.inride.models.RideState

/**
 * Order detail bottom sheet that appears after an in-ride order has been accepted
 * using Jetpack Compose.
 */
@Composable
fun InRideDetailBottomSheet(
    modifier: Modifier = Modifier,
    onChangeSizeBottomSheet: (Int) -> Unit,
    onMyLocationClick: () -> Unit,
    uiState: InRideUIState,
    isActive: Boolean,
    onRouteClicks: () -> Unit,
    onCallButtonClick: () -> Unit,
    onChatClick: () -> Unit,
    onSupportClicks: () -> Unit,
    onPrimaryButtonClicks: () -> Unit,
    onAddressesClick: () -> Unit,
    onExpandClick: (Boolean) -> Unit,
    isRefreshing: Boolean,
    receiptRefreshClicks: () -> Unit,
    onEndOfRideClicks: () -> Unit,
    onCarboxClick: () -> Unit
) {
    // Set when a tap lands on the action button outside a finish state; SnackbarInApp clears it
    // through onShown, so each later tap can show the hint again.
    var showTapAndHoldInfoToast by remember { mutableStateOf(false) }

    // Recomputed only when uiState changes (keys are compared with equals), so recompositions
    // caused by the local snackbar flag do not redo the mapping.
    val bottomSheetUiState = remember(uiState) {
        InRideBottomSheetStateMapper.getBottomSheetState(uiState)
    }

    // onGloballyPositioned reports the measured pixel height of the whole sheet to the caller
    // whenever layout runs, including while the chat row animates in or out and changes the
    // column's height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { onChangeSizeBottomSheet(it.size.height) },
        verticalArrangement = Arrangement.Top
    ) {
        // A weighted child is measured after the footer column below, and fill = false lets it be
        // shorter than its share, so the card gets at most the height left over and the action
        // button stays on screen when space is tight.
        BottomSheetCard(
            modifier = Modifier.weight(1f, fill = false),
            bottomSheetState = bottomSheetUiState,
            isActive = isActive,
            isRefreshing = isRefreshing,
            onMyLocationClick = onMyLocationClick,
            onExpandClick = onExpandClick,
            onRouteClicks = onRouteClicks,
            onChatClick = onChatClick,
            onCallButtonClick = onCallButtonClick,
            onSupportClicks = onSupportClicks,
            onAddressesClick = onAddressesClick,
            receiptRefreshClicks = receiptRefreshClicks,
            onCarboxClick = onCarboxClick
        )

        // Footer that sits outside the draggable card. The empty clickable consumes taps on its
        // background so they are not delivered to content beneath the sheet.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .clickable { }
        ) {
            Divider(
                color = colorResource(R.color.gray03)
            )
            // The whole call/chat row animates in and out with the mapped showCallChatHolder flag;
            // the flags passed below only control the individual buttons inside it.
            AnimatedVisibility(
                visible = bottomSheetUiState.showCallChatHolder
            ) {
                InRideChatHolder(
                    passengerName = bottomSheetUiState.passengerName,
                    showCallButton = bottomSheetUiState.showCallButton,
                    isChatEnabled = bottomSheetUiState.isChatEnabled,
                    hasUnreadChatMessages = bottomSheetUiState.hasUnreadChatMessages,
                    missedCallCount = bottomSheetUiState.missedCallCount,
                    onChatClick = onChatClick,
                    onCallButtonClick = onCallButtonClick
                )
            }

            // rawRoundTrip receives isFinishStateRide's result, not the plain isRoundTrip flag.
            // For example, TO_DESTINATION gives true, and TO_SECOND_DESTINATION gives true only
            // when isRoundTrip is false.
            RideActionButton(
                onClick = onPrimaryButtonClicks,
                enabled = uiState.isInRideActionEnable,
                primaryButtonAnimation = uiState.primaryButtonAnimation,
                rideState = uiState.rideState,
                rawRoundTrip = isFinishStateRide(uiState.rideState, uiState.isRoundTrip),
                carboxServiceType = uiState.isCarboxServiceType,
                onEndOfRideClicks = onEndOfRideClicks,
                onShowSnackbar = { showTapAndHoldInfoToast = true }
            )

            // Shows the tap-and-hold info text after a plain tap in a state that is not a finish
            // state; show is driven entirely by the local flag above.
            SnackbarInApp(
                message = getInRideTexts().inRidePrimaryActionTapAndHoldInfoToast,
                style = SnackbarInAppType.Info,
                show = showTapAndHoldInfoToast,
                onShown = {
                    showTapAndHoldInfoToast = false
                }
            )
        }
    }
}

/**
 * Displays the driver's share of the fare for the in-ride flow.
 */
@Composable
fun InRideViewNetPrice(
    modifier: Modifier = Modifier,
    isNetPriceVisible: Boolean,
    isNetIncomeEnabled: Boolean,
    inRideNetPriceValue: String
) {
    // Emitted only when both flags are true; PriceSection fills them from its isNetIncomeFail and
    // showGrossPrice parameters.
    AnimatedVisibility(isNetPriceVisible && isNetIncomeEnabled) {
        val dimenPadding = dimensionResource(R.dimen.padding_standard)
        // Items run in order: wallet icon, the net price label, the value string as given, then
        // the currency caption, each separated by padding_small.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(dimenPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(RideR.drawable.ic_wallet),
                contentDescription = ""
            )
            Text(
                text = getInRideTexts().netPrice,
                color = AppTheme.extraColors.gray08,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_small)),
                style = MaterialTheme.typography.h6
            )

            Text(
                text = inRideNetPriceValue,
                color = AppTheme.extraColors.gray08,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_small)),
                style = MaterialTheme.typography.h6
            )

            Text(
                text = getInRideTexts().driverInfoCurrency,
                color = AppTheme.extraColors.gray08,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_small)),
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Small filled circle with a ring in the inverse background color; in this file it serves only as
 * the unread-chat marker over the chat button.
 */
@Composable
private fun BadgeIcon(color: Color) {
    Surface(
        modifier = Modifier.size(dimensionResource(RideR.dimen.in_ride_chat_notification_icon_size)),
        shape = CircleShape,
        elevation = dimensionResource(RideR.dimen.in_ride_chat_notification_badge_corner_radius)
    ) {
        // drawCircle takes its radius in pixels, so the dimension resource is converted with
        // getSizePx before drawing; the circle is drawn at the Canvas center.
        val radiusBadge = getSizePx(dimensionResource(R.dimen.radius_unread_badge))
        Canvas(
            modifier = Modifier
                .border(
                    width = dimensionResource(RideR.dimen.in_ride_unread_badge_stroke_width),
                    color = AppTheme.extraColors.backgroundInverse,
                    shape = CircleShape
                ),
            onDraw = {
                drawCircle(
                    color = color,
                    radius = radiusBadge
                )
            }
        )
    }
}

/**
 * Returns one of two texts from getInRideTexts depending on the flag; in this file its only caller
 * is LoadingFooter, which passes false.
 */
@Composable
private fun getSupportText(isFareReview: Boolean): String =
    if (isFareReview) {
        getInRideTexts().inRideFareReviewCancel
    } else {
        getInRideTexts().support
    }

/**
 * Buttons floating above the card: the route button always sits at the start, and the
 * current-location button appears at the end only while enabled is false.
 */
@Composable
private fun BottomActionButton(
    modifier: Modifier = Modifier,
    onMyLocationClick: () -> Unit,
    enabled: Boolean,
    onClick: () -> Unit,
    isRefreshing: Boolean
) {
    val minButtonSize = dimensionResource(cab.snapp.driver.common.R.dimen.button_min_size)
    val startPadding = dimensionResource(cab.snapp.driver.common.R.dimen.radius_medium)
    val endPadding = dimensionResource(cab.snapp.driver.common.R.dimen.padding_standard)
    val bottomPadding = dimensionResource(cab.snapp.driver.common.R.dimen.padding_standard)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = startPadding,
                end = endPadding,
                bottom = bottomPadding
            )
    ) {
        // Route button with a fixed height of button_min_size; its onClick is the route callback
        // that BottomSheetCard passes in.
        ExtendedFloatingActionButton(
            text = {
                Text(
                    text = getInRideTexts().route,
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h6
                )
            },
            onClick = onClick,
            modifier = Modifier
                .height(minButtonSize)
                .align(Alignment.CenterStart),
            icon = {
                Image(
                    painter = painterResource(RideR.drawable.ic_route),
                    contentDescription = ""
                )
            },
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.primary
        )

        // Visibility is inverted. BottomSheetCard passes isActive as enabled, so the location
        // button fades in while the sheet is not active and fades out once it is.
        AnimatedVisibility(
            visible = !enabled,
            modifier = Modifier.align(Alignment.CenterEnd),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The location icon is tinted with the primary color while isRefreshing is true and
            // with gray08 otherwise; the button itself stays the same.
            ExtendedFloatingActionButton(
                text = { Text(stringResource(RideR.string.current_location)) },
                onClick = onMyLocationClick,
                backgroundColor = MaterialTheme.colors.background,
                contentColor = MaterialTheme.colors.primary,
                icon = {
                    Image(
                        painter = painterResource(RideR.drawable.ic_my_location),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(
                            if (isRefreshing) MaterialTheme.colors.primary else AppTheme.extraColors.gray08
                        )
                    )
                }
            )
        }
    }
}

/**
 * Shows the ride's addresses, narrowed to the stops that matter for the current state. Nothing is
 * emitted while origin or destination is null; secondDestination may be null and is passed through
 * as is.
 */
@Composable
fun AddressesSection(
    modifier: Modifier = Modifier,
    origin: FormattedAddress?,
    destination: FormattedAddress?,
    secondDestination: FormattedAddress?,
    isRoundTrip: Boolean,
    isWaiting: Boolean,
    state: RideState,
    isCarBoxVisible: Boolean,
    onAddressesClick: () -> Unit,
    onCarboxClick: () -> Unit
) {
    if (origin != null && destination != null) {
        // Keyed on the three inputs that decide the list, so it is rebuilt only when one of them
        // changes. Round trips and waiting rides always list every AddressTypes value in
        // declaration order. Otherwise the state picks the list: AT_ORIGIN gives Source then
        // Destination, TO_SECOND_DESTINATION gives only SecondDestination, and states with no
        // branch, such as UNKNOWN, fall back to the full list.
        val addressTypes = remember(isRoundTrip, isWaiting, state) {
            if (!isRoundTrip && !isWaiting) {
                when (state) {
                    RideState.TO_ORIGIN -> listOf(AddressTypes.Source)
                    RideState.AT_ORIGIN -> listOf(AddressTypes.Source, AddressTypes.Destination)
                    RideState.TO_DESTINATION -> listOf(AddressTypes.Destination)
                    RideState.TO_FIRST_DESTINATION -> listOf(AddressTypes.Destination)
                    RideState.TO_SECOND_DESTINATION -> listOf(AddressTypes.SecondDestination)
                    RideState.BACK_TO_ORIGIN -> listOf(AddressTypes.Source)
                    else -> AddressTypes.values().toList()
                }
            } else {
                AddressTypes.values().toList()
            }
        }

        // animateContentSize animates the height change when the address list grows or shrinks
        // after a state change.
        Column(
            modifier = modifier.animateContentSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // The address component gets its own vertical scroll, so a long list scrolls inside
            // the column instead of stretching it.
            DetailAddressesComponent(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                origin = origin,
                destination = destination,
                secondDestination = secondDestination,
                types = addressTypes,
                showDashLine = true,
                onClick = onAddressesClick,
                showCarBox = isCarBoxVisible,
                onCarBoxClick = onCarboxClick,
                addressComponentText = AddressComponentText(
                    getInRideTexts().origin,
                    getInRideTexts().destination,
                    getInRideTexts().carBox,
                    getInRideTexts().carBoxLink
                )
            )
        }
    }
}

/**
 * Draggable upper part of the sheet. The route and location buttons sit above a card whose top
 * corners are rounded by the clip, while the Card's own shape stays square.
 */
@Composable
private fun BottomSheetCard(
    modifier: Modifier,
    bottomSheetState: InRideBottomSheetState,
    isActive: Boolean,
    isRefreshing: Boolean,
    onMyLocationClick: () -> Unit,
    onExpandClick: (Boolean) -> Unit,
    onRouteClicks: () -> Unit,
    onChatClick: () -> Unit,
    onCallButtonClick: () -> Unit,
    onSupportClicks: () -> Unit,
    onAddressesClick: () -> Unit,
    receiptRefreshClicks: () -> Unit,
    onCarboxClick: () -> Unit
) {
    // True from drag start to drag stop. It is OR-ed with isRefreshing, so the panel receives true
    // while either holds.
    var isDragged by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {

        BottomActionButton(
            onMyLocationClick = onMyLocationClick,
            enabled = isActive,
            onClick = onRouteClicks,
            isRefreshing = isRefreshing
        )

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(R.dimen.radius_standard),
                        topEnd = dimensionResource(R.dimen.radius_standard),
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .draggable(
                    state = rememberDraggableState {
                        // Runs for every drag delta, not once per gesture. A positive delta
                        // (moving down) reports true and any other delta reports false, so one
                        // drag can call onExpandClick many times.
                        onExpandClick(it > 0)
                    },
                    orientation = Orientation.Vertical,
                    onDragStarted = { isDragged = true },
                    onDragStopped = { isDragged = false }
                )
                .clickable { },
            backgroundColor = MaterialTheme.colors.background,
            elevation = dimensionResource(R.dimen.card_elevation_xsmall),
            shape = RoundedCornerShape(0)
        ) {
            // isRefreshing is handed over as a State holding isRefreshing || isDragged, and a new
            // State is created whenever either input changes. For example, not refreshing but
            // dragging yields true.
            InRidePanelContent(
                isActive = isActive,
                onPlanToggle = onExpandClick,
                state = bottomSheetState,
                isRefreshing = remember(isRefreshing, isDragged) { mutableStateOf(isRefreshing || isDragged) },
                onSupportAction = onSupportClicks,
                onMissedCallClick = onCallButtonClick,
                onSupportClick = onCarboxClick,
                onFareClick = receiptRefreshClicks,
                modifier = modifier,
                onChatClick = onChatClick,
                onCallClick = onAddressesClick
            )
        }

    }

}

/**
 * The tap and long-press handlers split the work by rawRoundTrip. In a finish state a tap calls
 * onEndOfRideClicks and a long press does nothing. Otherwise a tap only requests the info snackbar
 * and a long press runs onClick. onClick itself is never handed to the button directly.
 */
@Composable
fun RideActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    primaryButtonAnimation: Boolean,
    rideState: RideState,
    rawRoundTrip: Boolean,
    carboxServiceType: Boolean,
    onEndOfRideClicks: () -> Unit,
    onShowSnackbar: () -> Unit,
) {
    val minButtonSize = dimensionResource(cab.snapp.driver.common.R.dimen.button_min_size)

    // Example: rideState AT_ORIGIN makes rawRoundTrip false, so a tap calls onShowSnackbar, while
    // holding the button sends the parent's onPrimaryButtonClicks.
    val onTapClick = {
        if (rawRoundTrip) {
            onEndOfRideClicks()
        } else {
            onShowSnackbar()
        }
    }

    val onLongPress = {
        if (!rawRoundTrip) {
            onClick()
        }
    }

    // The two padding calls stack, so the bottom inset is padding_xsmall plus padding_standard,
    // while the other sides get padding_standard only.
    VionaButton(
        Modifier
            .padding(bottom = dimensionResource(cab.snapp.driver.common.R.dimen.padding_xsmall))
            .padding(dimensionResource(cab.snapp.driver.common.R.dimen.padding_standard))
            .fillMaxWidth()
            .height(minButtonSize),
        enabled,
        false,
        primaryButtonAnimation,
        onClick = onTapClick,
        onLongClick = onLongPress,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
        content = {
            Text(
                text = getTextOfActionButton(rideState, carboxServiceType)
            )
        }
    )
}

/**
 * Section that displays the ride price details.
 *
 * It also displays the driver's portion (net price) under certain conditions.
 */
@Composable
fun PriceSection(
    modifier: Modifier = Modifier,
    isRoundTrip: Boolean,
    onClick: () -> Unit,
    title: String,
    description: String,
    showNetPrice: Boolean,
    isNetIncomeFail: Boolean,
    showGrossPrice: Boolean,
    netPriceValue: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // The title's info icon follows showNetPrice, and the title's refresh control calls this
        // section's onClick.
        SectionTitle(
            text = title,
            isBold = isRoundTrip,
            isActive = showNetPrice,
            onClick = onClick
        )

        // The description is limited to a single line and drawn in the primary color.
        Text(
            text = description,
            color = MaterialTheme.colors.primary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.padding_small),
                    end = dimensionResource(R.dimen.padding_standard)
                ),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Start,
            maxLines = 1
        )

        // The net price row appears only when both isNetIncomeFail and showGrossPrice are true;
        // its value string is shown without any formatting here.
        InRideViewNetPrice(
            isNetPriceVisible = isNetIncomeFail,
            isNetIncomeEnabled = showGrossPrice,
            inRideNetPriceValue = netPriceValue
        )

        Divider(
            modifier = Modifier.padding(top = dimensionResource(cab.snapp.driver.common.R.dimen.padding_xsmall)),
            color = colorResource(R.color.gray03)
        )
    }
}

/**
 * Arrow that turns to 180 degrees when expanded and back to 0 when collapsed, animating between
 * the two; taps show no ripple because indication is null.
 */
@Composable
fun ExpandIcon(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // The clickable overload that takes an indication also needs an interaction source;
    // remembering it keeps the same source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val rotation by animateFloatAsState(
        if (expanded) {
            180f
        } else {
            0f
        }
    )
    Image(
        painter = painterResource(RideR.drawable.ic_closed_bottom_sheet),
        contentDescription = "",
        modifier = modifier.padding(
            top = dimensionResource(R.dimen.padding_medium),
            bottom = dimensionResource(R.dimen.padding_medium)
        ).rotate(rotation).clickable(interactionSource = interactionSource, indication = null) {
            onClick()
        })
}

@Composable
@ReadOnlyComposable
fun getTextOfActionButton(rideState: RideState, rawRoundTrip: Boolean): String {
    // There is no else branch, so the when covers every RideState value, and adding a state fails
    // compilation until it gets a label here. UNKNOWN shares the TO_ORIGIN label, and
    // BACK_TO_ORIGIN shares the end-of-ride label with TO_DESTINATION.
    return when (rideState) {
        RideState.UNKNOWN -> getInRideTexts().arrivedToOrigin
        RideState.TO_ORIGIN -> getInRideTexts().arrivedToOrigin
        RideState.AT_ORIGIN -> getInRideTexts().passengerGetIn
        RideState.TO_DESTINATION -> getInRideTexts().endOfRide
        RideState.TO_FIRST_DESTINATION -> getInRideTexts().arrivedToDestination1
        RideState.TO_SECOND_DESTINATION ->
            getInRideTexts().arrivedToDestination2

        RideState.BACK_TO_ORIGIN -> getInRideTexts().endOfRide
    }
}

@Composable
fun RefreshIcon(
    onClick: () -> Unit,
    isRefreshing: Boolean
) {
    val interactionSource = remember { MutableInteractionSource() }

    // While isRefreshing is true, the angle runs from 0 to -360 every 1000 ms and restarts,
    // spinning the icon counter-clockwise. When it is false both ends are 0, so the icon rests at
    // its normal angle even though the transition stays running.
    val refreshInfinitTransition = rememberInfiniteTransition(label = "in_ride_infinite_transition")
    val angle by refreshInfinitTransition.animateFloat(
        initialValue = 0f,
        targetValue = if (isRefreshing) -360f else 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes { durationMillis = 1000 }
        ),
        label = "in_ride_refresh_icon_animation"
    )

    // Taps on the icon show no ripple and call onClick directly. In SectionTitle the surrounding
    // row calls the same callback for taps beside the icon.
    Image(
        painter = painterResource(RideR.drawable.ic_refresh),
        contentDescription = "",
        colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
        modifier = Modifier
            .rotate(angle)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    )
}

/**
 * Passenger name on the start side takes the remaining width, followed by the chat button and the
 * call button, each in a Box with its own badge overlay.
 */
@Composable
fun InRideChatHolder(
    modifier: Modifier = Modifier,
    passengerName: String,
    showCallButton: Boolean,
    isChatEnabled: Boolean,
    hasUnreadChatMessages: Boolean,
    missedCallCount: Int,
    onChatClick: () -> Unit,
    onCallButtonClick: () -> Unit
) {
    // Read once here and passed to BadgeIcon as the dot color for unread chat messages.
    val errorColor = MaterialTheme.colors.error

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // heightIn keeps the row at least button_height_large tall, so its height holds even when
        // both buttons are hidden.
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.padding_standard),
                    end = dimensionResource(R.dimen.padding_standard),
                    bottom = dimensionResource(R.dimen.padding_standard)
                )
                .fillMaxWidth()
                .heightIn(min = dimensionResource(R.dimen.button_height_large)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Passenger name and chat section
            Text(
                passengerName,
                style = MaterialTheme.typography.h2,
                color = AppTheme.extraColors.inverse,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(end = dimensionResource(R.dimen.padding_standard))
                    .weight(1f)
            )

            // The chat button appears only while chat is enabled. Its badge shares the Box and is
            // drawn at the top-start corner over the button, because Box aligns children to
            // TopStart by default.
            AnimatedVisibility(
                visible = isChatEnabled
            ) {
                Box {
                    ExtendedFloatingActionButton(
                        text = { Text(getInRideTexts().rideChat) },
                        onClick = onChatClick,
                        modifier = Modifier.height(dimensionResource(R.dimen.button_min_size)),
                        backgroundColor = MaterialTheme.colors.background,
                        contentColor = AppTheme.extraColors.bluePrimaryVariant,
                        icon = {
                            Image(
                                painter = painterResource(RideR.drawable.ic_chat),
                                contentDescription = ""
                            )
                        }
                    )
                    // The fully qualified name selects the plain AnimatedVisibility rather than
                    // the RowScope extension that the enclosing Row would otherwise supply.
                    androidx.compose.animation.AnimatedVisibility(visible = hasUnreadChatMessages) {
                        BadgeIcon(errorColor)
                    }
                }
            }

            // Fixed gap between the two buttons; it stays in place even when either button is
            // hidden.
            SpacerWidth(dimensionResource(R.dimen.padding_medium))

            // Call button
            AnimatedVisibility(
                visible = showCallButton
            ) {
                Box {
                    ExtendedFloatingActionButton(
                        text = { Text(getInRideTexts().callCallTitle) },
                        onClick = onCallButtonClick,
                        modifier = Modifier.height(dimensionResource(R.dimen.button_min_size)),
                        backgroundColor = MaterialTheme.colors.background,
                        contentColor = AppTheme.extraColors.bluePrimaryVariant,
                        icon = {
                            Image(
                                painter = painterResource(RideR.drawable.ic_phone),
                                contentDescription = ""
                            )
                        }
                    )
                    // The badge shows only while at least one call is missed; MissedCallBadge
                    // decides how the count is written.
                    androidx.compose.animation.AnimatedVisibility(visible = missedCallCount > 0) {
                        MissedCallBadge(count = missedCallCount)
                    }
                }
            }
        }
    }
}

/**
 * Tells whether the action button's next step ends the ride; RideActionButton uses it to decide
 * whether a tap acts or only shows the hint. TO_SECOND_DESTINATION depends on the flag: a round
 * trip returns false there and true only at BACK_TO_ORIGIN, while a trip that is not round returns
 * true. Like getTextOfActionButton, it has no else branch.
 */
fun isFinishStateRide(rideState: RideState, rawRoundTrip: Boolean) = when (rideState) {
    RideState.UNKNOWN -> false
    RideState.TO_ORIGIN -> false
    RideState.AT_ORIGIN -> false
    RideState.TO_DESTINATION -> true
    RideState.TO_FIRST_DESTINATION -> false
    RideState.TO_SECOND_DESTINATION -> !rawRoundTrip
    RideState.BACK_TO_ORIGIN -> true
}

/**
 * Title with an optional info icon on the start side and a refresh control on the end side;
 * SpaceBetween pushes the two groups to opposite edges.
 */
@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    text: String,
    isBold: Boolean,
    isActive: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.padding_standard),
                end = dimensionResource(R.dimen.padding_standard)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = AppTheme.extraColors.inverse,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.padding_small)),
                maxLines = 1,
                style = MaterialTheme.typography.h3
            )

            AnimatedVisibility(
                visible = isActive
            ) {
                Image(
                    painter = painterResource(RideR.drawable.ic_info),
                    contentDescription = ""
                )
            }
        }

        // The whole end group is clickable. A tap on the icon is handled by the icon's own
        // clickable, which calls the same onClick.
        Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            RefreshIcon(onClick = onClick, isRefreshing = isBold)
            Text(stringResource(RideR.string.in_ride_refresh_receipt), color = MaterialTheme.colors.primary)
        }
    }

}

/**
 * Counts up to 10 are shown as their digits passed through convertToArabicNumber. From 11 upward,
 * the fixed more-than-ten text from getInRideTexts is shown instead, also passed through the
 * converter. For example, 3 shows the converted "3", and 12 shows the converted fixed text.
 */
@Composable
fun MissedCallBadge(
    count: Int
) {
    Badge {
        Text(
            if (count <= 10) convertToArabicNumber(count.toString()) else convertToArabicNumber(
                getInRideTexts().callMoreThanTenMissedCall
            ),
            color = Color.White
        )
    }
}

/**
 * The ColumnScope receiver gives access to the column's AnimatedVisibility. The footer shows only
 * while both isVisible and isEnabled are true; it slides up from its full height below and slides
 * back down over 100 ms.
 */
@Composable
fun ColumnScope.LoadingFooter(
    isVisible: Boolean,
    isLoading: Boolean,
    isEnabled: Boolean,
    isCarboxVisible: Boolean,
    onClick: () -> Unit
) {
    AnimatedVisibility(
        visible = isVisible && isEnabled,
        enter = slideInVertically(
            initialOffsetY = { fullHeight -> fullHeight }
        ),
        exit = slideOutVertically(
            animationSpec = tween(100),
            targetOffsetY = { fullHeight -> fullHeight }
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Dividers above and below frame the button, each padded only on its outer side by
            // padding_medium.
            Divider(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_medium)),
                color = colorResource(R.color.gray03)
            )

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // While loading, the dots are drawn at the center of the Box and the button's
                // label is left out; the TextButton stays composed and still accepts clicks.
                if (isLoading) {
                    DotsLoading(size = dimensionResource(R.dimen.icon_size), color = MaterialTheme.colors.primary)
                }

                TextButton(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The label is the receipt download text when the car box is visible and the
                    // support text otherwise.
                    if (!isLoading) {
                        Text(
                            text = if (isCarboxVisible) getInRideTexts().downloadReceipt else getSupportText(isFareReview = false),
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.button
                        )
                    }
                }
            }

            Divider(
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_medium)),
                color = colorResource(R.color.gray03)
            )
        }
    }
}
