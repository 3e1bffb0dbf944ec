package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import cab.snapp.driver.ride.units.chatScreen.dehkhoda.RideChatScreenTexts

@Composable
@ReadOnlyComposable
fun getChatScreenTexts(): RideChatScreenTexts {
    // Throws ClassCastException if the current LocalDehkhodaTexts is not a RideChatScreenTexts.
    return LocalDehkhodaTexts.current as RideChatScreenTexts
}
