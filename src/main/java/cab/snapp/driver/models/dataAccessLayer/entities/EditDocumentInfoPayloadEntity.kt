/*
 * Mutable holder of four nullable image references: the card back, the card front, the insurance
 * card and the driving licence.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

data class EditDocumentInfoPayloadEntity(
    var cardBackImageURL: String? = null,
    var cardFrontImageURL: String? = null,
    var insuranceCardImageURI: String? = null,
    var drivingLicenceImageURL: String? = null
)
