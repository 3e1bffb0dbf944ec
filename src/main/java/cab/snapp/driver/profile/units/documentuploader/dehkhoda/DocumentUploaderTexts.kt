/*
 * Holds the user-facing strings for the document uploader as one immutable value that implements
 * the DehkhodaTexts contract. The strings cover vehicle-card, driving-licence and insurance image
 * labels, upload error and success messages, and image-loader captions.
 */
package cab.snapp.driver.profile.units.documentuploader.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every property is a read-only String defaulting to "", so an instance can be built from any
 * subset of named arguments. Being a data class, it compares by value and copy() can change single
 * strings.
 */
public data class DocumentUploaderTexts(
    public val editUserInformationEditDocumentInfo: String = "",
    public val documentInfoVehicleCardImageDescription: String = "",
    public val documentInfoVehicleCardFrontImage: String = "",
    public val documentInfoVehicleCardBackImage: String = "",
    public val documentInfoDrivingLicenceImage: String = "",
    public val documentInfoInsuranceCardImageOptional: String = "",
    public val documentInfoInsuranceCardImage: String = "",
    public val documentInfoUploadErrorMimeType: String = "",
    public val documentInfoUploadErrorFileSize: String = "",
    public val documentInfoUploadErrorPendingRequest: String = "",
    public val documentInfoUploadError: String = "",
    public val documentInfoUploadSuccess: String = "",
    public val documentInfoConfirmed: String = "",
    public val submit: String = "",
    public val error: String = "",
    public val imageLoaderUploadedDescriptionPlaceholder: String = "",
    public val imageLoaderUploadImage: String = "",
    public val imageLoaderCaptureImage: String = "",
    public val imageLoaderRecaptureImage: String = "",
    public val imageLoaderTitlePlaceholder: String = "",
    public val singupPersonalEmpty: String = "",
    public val imageIsRequired: String = "",
) : DehkhodaTexts
