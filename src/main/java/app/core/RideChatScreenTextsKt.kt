package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import cab.snapp.driver.ride.units.chatScreen.dehkhoda.RideChatScreenTexts

@Composable
@ReadOnlyComposable
fun getChatScreenTexts(): RideChatScreenTexts {
    // Throws ClassCastException if the current LocalTextResources is not a RideChatScreenTexts.
    return LocalTextResources.current as RideChatScreenTexts
}
