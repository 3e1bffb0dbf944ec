package cab.snapp.driver.models.dataAccessLayer.entities

/** The driver's last request to change the vehicle: its status and what it asked for. */
data class EditVehicleInfoEntity(
    var status: EditProfileInfoStatusEnum? = EditProfileInfoStatusEnum.NOTING,
    var payload: EditVehicleInfoPayloadEntity? = null,
    var notes: MutableList<EditProfileInfoErrorFieldNoteEntity>? = null,
)
