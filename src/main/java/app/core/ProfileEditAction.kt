package app.core

/** The profile-edit view's events, under the name its module uses. */
typealias ProfileEditAction = ProfileEditEvent
