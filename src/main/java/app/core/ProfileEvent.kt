/*
 * Events the profile screen sends to its state producer; each is a singleton object that carries
 * no data.
 */
package app.core

/** What the profile screen reports. */
sealed class ProfileEvent {
    object BackClicked : ProfileEvent()
    object EditUserInformationClicked : ProfileEvent()
    object UpdateProfileClicked : ProfileEvent()
    object ErrorMessageShown : ProfileEvent()
}
