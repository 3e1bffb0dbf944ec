/*
 * Applies one Int to a state selected by kind. Kinds 0 and 2–10 cast the argument to a fixed state
 * type and return a copy with one field set from value. Kind 1 ignores its Density argument and
 * returns IntOffset(value, -value). Every other kind is handled as ab2.
 */
package app.core

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

public class StateCopyLambda(
    private val value: Int,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Each cast throws ClassCastException if arg does not match the type for its kind.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val state = arg as EK
            state.copy(driverInfoData = state.driverInfoData.copy(notificationCount = value))
        }
        1 -> {
            arg as Density
            IntOffset(value, -value)
        }
        2 -> {
            val state = arg as Pv0
            state.copy(extraFlag = value)
        }
        3 -> {
            val state = arg as mH0
            state.copy(localeSelectedIndex = value)
        }
        4 -> {
            val state = arg as kQ0
            state.copy(unreadCount = value)
        }
        5 -> {
            val state = arg as vm1
            state.copy(indexRadioDialog = value)
        }
        6 -> {
            val state = arg as vm1
            state.copy(selectedIndex = value)
        }
        7 -> {
            val state = arg as hw1
            // This also forces showEmptyView to true, whatever value holds.
            state.copy(showEmptyView = true, minimumRateCount = value)
        }
        8 -> {
            val state = arg as GK1
            state.copy(localeSelectedIndex = value)
        }
        9 -> {
            val state = arg as QX1
            // Only positive values give true: for example, 3 gives true, while 0 or -1 give false.
            state.copy(closedTicketVisibility = value > 0)
        }
        10 -> {
            val state = arg as E52
            state.copy(onFetchActiveTicketsCount = value)
        }
        else -> {
            val state = arg as ab2
            state.copy(tabPosition = value)
        }
    }
}
