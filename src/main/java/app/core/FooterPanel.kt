/*
 * Draws a dashboard footer row with the incentive item at the start, the availability switch in
 * the center and the support item at the end. Each side item has a badge overlaid near its
 * top-start corner. All state comes in as parameters and every tap or toggle goes back out through
 * the callbacks, so the composable keeps no state of its own. The switch is pinned to the parent's
 * center, and each side item is constrained between a parent edge and a switch edge.
 */
package app.core

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import cab.snapp.driver.R

@Composable
private fun FooterPanelComponent(
    incentiveEnabled: Boolean,
    onIncentiveClick: () -> Unit,
    showIncentiveBadge: Boolean,
    badgeMargin: Dp,
    textSize: Float,
    switchChecked: Boolean,
    switchEnabled: Boolean,
    onSwitchChange: () -> Unit,
    supportEnabled: Boolean,
    onSupportClick: () -> Unit,
    showSupportBadge: Boolean
) {
    ConstraintLayout {
        // The two badge refs exist only to position the badges against the item refs, so a badge
        // moves with its item.
        val (startTicketRef, switchRef, endTicketRef, endTicketBadgeRef, startTicketBadgeRef) = createRefs()
        DashboardFooterItemComponent(
            modifier = Modifier.constrainAs(startTicketRef) {
                // linkTo with both ends and the default 0.5 bias centers the item in the gap
                // between the parent start and the switch start.
                linkTo(start = parent.start, end = switchRef.start)
            },
            icon = painterResource(R.drawable.ic_incentive_32dp),
            text = dashboardTexts.dashboardDriversClubButtonText,
            isEnabled = incentiveEnabled,
            onClick = onIncentiveClick
        )
        BadgeComponent(
            isVisible = showIncentiveBadge,
            modifier = Modifier.constrainAs(startTicketBadgeRef) {
                // The badge's start and top are tied to the item's own start and top, inset by
                // badgeMargin, so it sits inside the item's corner; with 4.dp it lands 4dp in from
                // the item's top-start.
                start.linkTo(startTicketRef.start, badgeMargin)
                top.linkTo(startTicketRef.top, badgeMargin)
            }
        )
        VionaSwitch(
            modifier = Modifier.constrainAs(switchRef) {
                // The switch is anchored only to the parent, and both side items take their bounds
                // from its edges.
                centerTo(parent)
            },
            width = dimensionResource(R.dimen.availability_switch_width),
            height = dimensionResource(R.dimen.button_min_size),
            checkedTrackColor = MaterialTheme.colors.primary,
            uncheckedTrackColor = AppTheme.extraColors.gray03,
            thumbPadding = dimensionResource(R.dimen.margin_small),
            thumbSize = dimensionResource(R.dimen.availability_switch_thumb_size),
            checkedText = dashboardTexts.availabilitySwitchOn,
            uncheckedText = dashboardTexts.availabilitySwitchOff,
            thumbColor = Color.White,
            textColor = AppTheme.extraColors.gray07,
            checked = switchChecked,
            enabled = switchEnabled,
            onCheckedChange = onSwitchChange,
            textSize = textSize.textSp
        )
        DashboardFooterItemComponent(
            modifier = Modifier.constrainAs(endTicketRef) {
                // Mirrors the start item, centering it between the switch end and the parent end.
                linkTo(start = switchRef.end, end = parent.end)
            },
            icon = painterResource(R.drawable.ic_support_32dp),
            text = dashboardTexts.support,
            isEnabled = supportEnabled,
            onClick = onSupportClick
        )
        BadgeComponent(
            isVisible = showSupportBadge,
            modifier = Modifier.constrainAs(endTicketBadgeRef) {
                // Same inset as the start badge, measured from the support item's top-start
                // corner.
                start.linkTo(endTicketRef.start, badgeMargin)
                top.linkTo(endTicketRef.top, badgeMargin)
            }
        )
    }
}
