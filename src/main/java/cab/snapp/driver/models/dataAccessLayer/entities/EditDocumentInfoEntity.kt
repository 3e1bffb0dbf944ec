/*
 * Groups an edit status, a document payload and a list of field notes; status defaults to NOTING
 * and the other two to null.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

data class EditDocumentInfoEntity(
    var status: EditProfileInfoStatusEnum? = EditProfileInfoStatusEnum.NOTING,
    var payload: EditDocumentInfoPayloadEntity? = null,
    var notes: MutableList<EditProfileInfoErrorFieldNoteEntity>? = null
)
