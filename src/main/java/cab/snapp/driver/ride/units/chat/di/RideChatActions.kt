package cab.snapp.driver.ride.units.chat.di

/**
 * What the ride chat asks of the in-ride unit: close the chat, open the call type picker, or
 * replace the pop-up with the full chat screen.
 */
enum class RideChatActions {
    NAVIGATE_BACK,
    ShowCallPicker,
    GoToChat,
}
