package app.core

/**
 * User interactions on the About Us screen; only term clicks carry data.
 */
sealed class AboutUsEvent {
    /**
     * Represent the close button click interaction.
     */
    object OnCloseClicked : AboutUsEvent()

    /**
     * Represent the back button click interaction.
     */
    object OnBackClicked : AboutUsEvent()

    /**
     * Raised when a term is clicked by a user.
     * @param title Holds the title of the term.
     */
    data class OnTermsClicked(val title: String) : AboutUsEvent()

    /**
     * Raised when the shown error message was dismissed.
     */
    object OnMessageShown : AboutUsEvent()
}
