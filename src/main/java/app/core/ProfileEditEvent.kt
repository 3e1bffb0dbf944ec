package app.core

/** What the profile-edit screen reports. */
sealed class ProfileEditEvent {
    object BackButtonClick : ProfileEditEvent()
    object EditPersonalInfoClick : ProfileEditEvent()
    object EditVehicleInfoClick : ProfileEditEvent()
    object EditDocumentInfoClick : ProfileEditEvent()

    /** The same events under the names the screen sends them by. */
    companion object {
        val BackClicked get() = BackButtonClick
        val PersonalInfoClicked get() = EditPersonalInfoClick
        val VehicleInfoClicked get() = EditVehicleInfoClick
        val DocumentInfoClicked get() = EditDocumentInfoClick
    }
}
