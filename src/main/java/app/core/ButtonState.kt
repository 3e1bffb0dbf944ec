package app.core

/** The dashboard's desired-destination button: Inactive opens the screen, Active offers to turn it off. */
enum class ButtonState {
    Default,
    Inactive,
    Active,
    Loading,
    Disabled,
}
