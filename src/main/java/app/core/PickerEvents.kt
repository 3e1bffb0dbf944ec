package app.core

/** What the chat pop-up's sheet reports to its controller besides the text taps. */
enum class PickerEvents { GoToChatScreen, BackClick, DismissConnectionDialog, RetryGetMessage }
