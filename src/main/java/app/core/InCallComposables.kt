/*
 * Compose pieces of the in-call screen: the caller header, rows of round action buttons for
 * outgoing, incoming and missed calls, the address row with its routing button, and helpers for
 * the status bar colour and right-to-left layout. Texts come from LocalDehkhodaTexts cast to
 * InCallTexts, so these composables work only under a provider that holds that type. The three
 * action views share one row layout and differ only in the actions the caller passes in.
 */
package app.core

import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cab.snapp.call.units.inCall.arch.RideAddressState
import cab.snapp.call.units.inCall.dehkhoda.InCallTexts

/* The pieces of the in-call screen. */

/** One of the screen's round action buttons with its label. */
data class CallAction(val text: String, val painter: Painter, val onClick: () -> Unit)

/**
 * The cast throws ClassCastException if the current local holds texts of another type. The
 * function only reads a composition local, which is why it can be ReadOnlyComposable.
 */
@Composable
@ReadOnlyComposable
fun getInCallTexts(): InCallTexts = LocalDehkhodaTexts.current as InCallTexts

/** The in-call texts, as the screen's dialogs read them. */
object InCallStrings {
    /**
     * A getter rather than a stored value, so every read in composition goes to the current local.
     */
    val inCallTexts: InCallTexts
        @Composable
        @ReadOnlyComposable
        get() = getInCallTexts()
}

@Composable
fun ChangeStatusBarColor(window: Window, color: Int) {
    // SideEffect runs after each successful composition, so the colour is set again on every
    // recomposition. Leaving composition does not restore the old colour.
    SideEffect { window.statusBarColor = color }
}

@Composable
fun RightToLeftLayout(content: @Composable () -> Unit) {
    // Forces right-to-left for the content whatever the device locale is. Layout outside this call
    // keeps its own direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl, content = content)
}

@Composable
fun CallBackView(onBackButtonClick: () -> Unit) {
    TextButton(onClick = onBackButtonClick, modifier = Modifier.padding(8.dp)) { Text("←", color = Color.White, fontSize = 22.sp) }
}

/** The passenger's name, the call's time (or other subtitle) and its status. */
@Composable
fun CallStatusView(modifier: Modifier, callerName: String, callerSubtitle: String?, callStatus: String?) {
    // The column is centred both ways. A null subtitle or status drops its line entirely rather
    // than showing an empty one.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Text(callerName, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        callerSubtitle?.let { Text(it, color = Color.White, fontSize = 18.sp) }
        callStatus?.let { Text(it, color = Color.White) }
    }
}

@Composable
private fun CallActionButton(action: CallAction) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The modifiers apply in order: size, circle background, clickable, then padding. So the
        // whole 64dp circle takes taps, and the icon is drawn inside a 16dp inset, leaving 32dp
        // for it.
        Icon(
            action.painter,
            contentDescription = action.text,
            tint = Color.White,
            modifier = Modifier.size(64.dp).background(AppTheme.extraColors.whiteAlpha24, CircleShape).clickable(onClick = action.onClick).padding(16.dp),
        )
        // The label sits under the circle. The same text is the icon's content description.
        Text(action.text, color = Color.White)
    }
}

@Composable
private fun CallActionsRow(modifier: Modifier, actions: Array<out CallAction>) {
    // SpaceEvenly puts equal gaps before, between and after the buttons, so two buttons get three
    // equal gaps.
    Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        actions.forEach { CallActionButton(it) }
    }
}

/** End, mute, switch to the phone's dialer and the audio route. */
@Composable
fun OutgoingCallActionsView(modifier: Modifier, vararg actions: CallAction) = CallActionsRow(modifier, actions)

/** Answer and turn down. */
@Composable
fun IncomingCallActionsView(modifier: Modifier, vararg actions: CallAction) = CallActionsRow(modifier, actions)

/** Call again, close, or use the phone's dialer. */
@Composable
fun MissedCallActionsView(modifier: Modifier, vararg actions: CallAction) = CallActionsRow(modifier, actions)

/** Where the driver is heading, with the way there on the map. */
@Composable
fun CallAddressView(modifier: Modifier, address: String, callTimer: Boolean, rideAddressState: RideAddressState, onRoutingToMapClick: () -> Unit) {
    val texts = getInCallTexts()
    // weight(1f) lets the address column take whatever width the routing button leaves.
    Row(modifier.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // ORIGIN shows the origin label; any other value shows the destination label.
            Text(if (rideAddressState == RideAddressState.ORIGIN) texts.inCallOrigin else texts.inCallDest, color = AppTheme.extraColors.gray06)
            Text(address)
        }
        TextButton(onClick = onRoutingToMapClick) { Text(texts.inCallRouting) }
    }
}
