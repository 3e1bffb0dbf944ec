/*
 * Lays out the in-ride bottom sheet as a centred column: expand icon, fare, addresses, option
 * badges, support footer and chat holder. Most sections depend on a state flag combined with
 * isActive, so the collapsed panel keeps the icon and addresses while the badges and chat holder
 * go away. Sections appearing or vanishing animate, and animateContentSize smooths the column's
 * height change. Callbacks are passed straight through, and nothing here holds state beyond the
 * remembered offset lambdas.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R

@Composable
fun InRidePanelContent(
    isActive: Boolean,
    onPlanToggle: (Boolean) -> Unit,
    state: InRideBottomSheetState,
    isRefreshing: MutableState<Boolean>,
    onSupportClick: () -> Unit,
    onCallClick: () -> Unit,
    onSupportAction: () -> Unit,
    onFareClick: () -> Unit,
    modifier: Modifier,
    onChatClick: () -> Unit,
    onMissedCallClick: () -> Unit
) {
    val margin_small = dimensionResource(R.dimen.margin_small)
    val margin_standard = dimensionResource(R.dimen.margin_standard)
    Column(
        modifier = Modifier
            .padding(horizontal = margin_standard)
            .padding(top = margin_small)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The current isActive is passed to onPlanToggle, so the caller decides the new value;
        // tapping while expanded sends true.
        ExpandIcon(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            expanded = isActive,
            onClick = { onPlanToggle(isActive) }
        )
        // Fare shows only when its group flag is set and the title is non-empty; the net price
        // inside shows only when the panel is active.
        this@Column.AnimatedVisibility(state.showFareGroup && state.inRideFareTitle.isNotEmpty()) {
            PriceSection(
                isRoundTrip = state.rideOptionEntity.isRoundTrip,
                onClick = onFareClick,
                title = state.inRideFareTitle,
                description = state.inRideFareDescription,
                showGrossPrice = state.showInRideGrossPrice,
                showNetPrice = isActive,
                isNetIncomeFail = state.isNetIncomeFail,
                netPriceValue = state.inRideNetPriceValue
            )
        }
        // Weight without fill lets the addresses shrink to leave room for the sections below
        // without stretching the column. Address clicks go to onCallClick and carbox clicks to
        // onSupportClick.
        AddressesSection(
            modifier = Modifier.weight(1.0f, false),
            origin = state.origin,
            destination = state.destination,
            secondDestination = state.secondDestination,
            isRoundTrip = state.rideOptionEntity.isRoundTrip,
            isWaiting = state.rideOptionEntity.hasWaiting,
            state = state.rideState,
            isCarBoxVisible = state.isCarboxServiceType,
            onAddressesClick = onCallClick,
            onCarboxClick = onSupportClick
        )
        // Badges slide in from and out to their own full height, the exit taking 100 ms; the
        // offset lambdas are remembered across recompositions.
        this@Column.AnimatedVisibility(
            visible = state.showChipGroup && isActive,
            enter = slideInVertically(initialOffsetY = remember { { it } }),
            exit = slideOutVertically(tween(100), remember { { it } })
        ) {
            RideOptionBadgeWidget.RideOptionBadgeGroupWidget(
                modifier = Modifier.padding(horizontal = margin_small, vertical = margin_standard),
                rideWaitingText = state.waitingText,
                rideOptionsEntity = state.rideOptionEntity,
                rideOptionBadgesText = RideOptionBadgesText(trafficPlan = getInRideTexts().trafficPlan, pollutionReductionPlan = getInRideTexts().pollutionReductionPlan, returnToOrigin = getInRideTexts().returnToOrigin)
            )
        }
        // The footer receives isActive as its visibility and showSupportGroup as its enabled
        // state.
        LoadingFooter(
            isVisible = isActive,
            isLoading = state.showSupportButtonLoading,
            isEnabled = state.showSupportGroup,
            isCarboxVisible = state.supportStateAsOnGoing,
            onClick = onSupportAction
        )
        // Unlike the other flags, showCallChatHolder is inverted: the chat holder appears only
        // while it is false.
        this@Column.AnimatedVisibility(
            visible = !state.showCallChatHolder && isActive,
            enter = slideInVertically(initialOffsetY = remember { { it } }),
            exit = slideOutVertically(tween(100), remember { { it } })
        ) {
            // The modifier parameter is applied only here, not to the column, with a standard
            // bottom margin added.
            InRideChatHolder(modifier = modifier.padding(bottom = dimensionResource(R.dimen.margin_standard)), passengerName = state.passengerName,
                showCallButton = state.showCallButton,
                isChatEnabled = state.isChatEnabled,
                hasUnreadChatMessages = state.hasUnreadChatMessages,
                missedCallCount = state.missedCallCount,
                onChatClick = onChatClick,
                onCallButtonClick = onMissedCallClick
            )
        }
    }
}
