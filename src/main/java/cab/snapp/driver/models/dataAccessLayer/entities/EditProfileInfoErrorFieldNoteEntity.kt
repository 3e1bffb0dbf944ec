package cab.snapp.driver.models.dataAccessLayer.entities

/** A reviewer's note on one field of a rejected change request. */
data class EditProfileInfoErrorFieldNoteEntity(
    var field: String? = null,
    var note: String? = null,
)
