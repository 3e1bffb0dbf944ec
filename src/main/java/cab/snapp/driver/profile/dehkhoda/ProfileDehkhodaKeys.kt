/*
 * Supplies the lookup keys for the profile screens' texts as read-only string properties of an
 * open class that implements DehkhodaKeys. Each property has only a custom getter that returns a
 * string literal, so no backing field is stored and every read in this class yields the same
 * constant. The class and all of its properties are open, so a subclass can override any single
 * key and inherit the rest unchanged. The class holds no state and needs no call order: a caller
 * reads the property for the text it wants and passes the resulting key on to the lookup side.
 */
package cab.snapp.driver.profile.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Keys are grouped by screen area: general labels, user-info values and validation texts, edit
 * flows, vehicle and document uploads, verification-code login texts, and finally the shared form
 * texts.
 */
open class ProfileDehkhodaKeys : DehkhodaKeys {

    /**
     * Most values are the property name turned from camelCase to snake_case, for example
     * carInformationLabel becomes car_information_label. Nothing here checks that a key exists on
     * the lookup side, so a mistyped override fails only when the text is looked up.
     */
    open val carInformationLabel: String
        get() = "car_information_label"

    open val carModelAndColorLabel: String
        get() = "car_model_and_color_label"

    open val plateLabel: String
        get() = "plate_label"

    open val serviceTypeLabel: String
        get() = "service_type_label"
    open val nationalCodeLabel: String
        get() = "national_code_label"
    open val referralCodeLabel: String
        get() = "referral_code_label"
    open val newMobileNumber: String
        get() = "new_mobile_number"
    open val mobileNumberPrefix: String
        get() = "mobile_number_prefix"
    open val zero: String
        get() = "zero"
    open val userInformationPetrolPageTitle: String
        get() = "user_information_petrol_page_title"
    open val drivingNumberLabel: String
        get() = "driving_number_label"
    open val drivingValidityLabel: String
        get() = "driving_validity_label"
    open val drivingTypeLabel: String
        get() = "driving_type_label"
    open val drivingIssueDateLabel: String
        get() = "driving_issue_date_label"
    open val vehicleSerialNumberLabel: String
        get() = "vehicle_serial_number_label"
    open val insuranceCodeLabel: String
        get() = "insurance_code_label"
    open val insuranceExpireDateLabel: String
        get() = "insurance_expire_date_label"
    /**
     * The value appends 2 directly to label, giving insurance_expire_date_label2 rather than
     * insurance_expire_date_label_2. This differs from the numbered validity keys below, which put
     * an underscore before their digits.
     */
    open val insuranceExpireDateLabel2: String
        get() = "insurance_expire_date_label2"

    /**
     * User-info validation texts start here. Each Error key shares its middle words with a label
     * key above, for example drivingNumberLabel and userInfoDrivingNumberError.
     */
    open val userInfoDrivingNumberError: String
        get() = "user_info_driving_number_error"
    open val userInfoVehicleSerialNumberError: String
        get() = "user_info_vehicle_serial_number_error"
    open val userInfoInsuranceCodeError: String
        get() = "user_info_insurance_code_error"
    open val userInfoDrivingIssueDateError: String
        get() = "user_info_driving_issue_date_error"
    open val userInfoDrivingValidityError: String
        get() = "user_info_driving_validity_error"
    /**
     * The three validity keys differ only in their numeric suffix: For01 gives _for_01, For05
     * gives _for_05 and For10 gives _for_10, so the leading zero is part of the key string.
     */
    open val userInfoDrivingValidityFor01: String
        get() = "user_info_driving_validity_for_01"
    open val userInfoDrivingValidityFor05: String
        get() = "user_info_driving_validity_for_05"
    open val userInfoDrivingValidityFor10: String
        get() = "user_info_driving_validity_for_10"
    open val userInfoDrivingTypeError: String
        get() = "user_info_driving_type_error"
    /**
     * Driving types one to three spell the number as a word in both the property and the value,
     * for example userInfoDrivingTypeThree gives user_info_driving_type_three.
     */
    open val userInfoDrivingTypeOne: String
        get() = "user_info_driving_type_one"
    open val userInfoDrivingTypeTwo: String
        get() = "user_info_driving_type_two"
    open val userInfoDrivingTypeThree: String
        get() = "user_info_driving_type_three"
    open val userInfoInsuranceExpireDateError: String
        get() = "user_info_insurance_expire_date_error"
    open val userInfoDescription: String
        get() = "user_info_description"
    open val vehicleSerialNumberHelp: String
        get() = "vehicle_serial_number_help"
    open val userInfoConfirmed: String
        get() = "user_info_confirmed"
    open val userInfoYear: String
        get() = "user_info_year"
    open val userInfoVehicleProductionYear: String
        get() = "user_info_vehicle_production_year"
    open val userInfoVehicleFuelType: String
        get() = "user_info_vehicle_fuel_type"
    open val userInfoVehicleInspectionExpirationDate: String
        get() = "user_info_vehicle_inspection_expiration_date"
    open val userInfoFinancialInfoHealder: String
        get() = "user_info_financial_info_healder"
    open val userInfoFinancialInfoShebaNumber: String
        get() = "user_info_financial_info_sheba_number"
    open val userInfoFinancialInfoShebaOwner: String
        get() = "user_info_financial_info_sheba_owner"
    open val userInfoFinancialInfoBank: String
        get() = "user_info_financial_info_bank"
    open val userInfoFinancialInfoCardNumber: String
        get() = "user_info_financial_info_card_number"

    /**
     * Edit-flow keys: entries use the edit_user_information prefix, while
     * edit_personal_info_edit_phone_number is shared by the dialog message key and its error,
     * cancel and continue keys.
     */
    open val editUserInformationEditPersonalInfo: String
        get() = "edit_user_information_edit_personal_info"
    open val editUserInformationEditPersonalInfoEditPhoneNumber: String
        get() = "edit_user_information_edit_personal_info_edit_phone_number"
    open val editPersonalInfoEditPhoneNumberDialogMessage: String
        get() = "edit_personal_info_edit_phone_number_dialog_message"
    open val editPersonalInfoEditPhoneNumberDialogMessageError: String
        get() = "edit_personal_info_edit_phone_number_dialog_message_error"
    open val editUserInformationEditPhoneNumberInsertNewNumber: String
        get() = "edit_user_information_edit_phone_number_insert_new_number"
    open val editPhoneNumberSuccessful: String
        get() = "edit_phone_number_successful"
    /**
     * There are two separate too-many-requests keys, one for editing the phone number and one for
     * sending the OTP, so a subclass can override either text without touching the other.
     */
    open val editPhoneNumberTooManyRequests: String
        get() = "edit_phone_number_too_many_requests"
    open val sendOtpTooManyRequests: String
        get() = "send_otp_too_many_requests"
    open val editPersonalInfoEditPhoneNumberDialogCancel: String
        get() = "edit_personal_info_edit_phone_number_dialog_cancel"
    open val editPersonalInfoEditPhoneNumberDialogContinue: String
        get() = "edit_personal_info_edit_phone_number_dialog_continue"
    open val editUserInformationEditVehicleInfo: String
        get() = "edit_user_information_edit_vehicle_info"
    open val editUserInformationEditFinancialInfo: String
        get() = "edit_user_information_edit_financial_info"
    open val editUserInformationEditDocumentInfo: String
        get() = "edit_user_information_edit_document_info"
    /**
     * Vehicle keys under car_info mirror some user_info keys, such as carInfoVehicleProductionYear
     * beside userInfoVehicleProductionYear. The values differ by prefix, so they are independent
     * keys.
     */
    open val carInfoVehicleModel: String
        get() = "car_info_vehicle_model"
    open val carInfoVehicleColor: String
        get() = "car_info_vehicle_color"
    open val carInfoVehicleProductionYear: String
        get() = "car_info_vehicle_production_year"
    open val carInfoVehicleFuelType: String
        get() = "car_info_vehicle_fuel_type"
    open val carInfoVehicleSerialNumberLabel: String
        get() = "car_info_vehicle_serial_number_label"
    open val carInfoVehicleSerialNumberError: String
        get() = "car_info_vehicle_serial_number_error"
    open val carInfoVehicleCardFrontImage: String
        get() = "car_info_vehicle_card_front_image"
    open val carInfoVehicleCardImageDescription: String
        get() = "car_info_vehicle_card_image_description"
    open val carInfoVehicleCardBackImage: String
        get() = "car_info_vehicle_card_back_image"
    open val carInfoConfirmed: String
        get() = "car_info_confirmed"
    open val carInfoWaitToConfirm: String
        get() = "car_info_wait_to_confirm"
    /**
     * These four upload error keys (mime type, file size, pending request and the general one)
     * match the document_info upload keys below one for one. The success, confirmed and
     * load-image-error keys follow the same pattern, and each pair differs only in its prefix.
     */
    open val carInfoUploadErrorMimeType: String
        get() = "car_info_upload_error_mime_type"
    open val carInfoUploadErrorFileSize: String
        get() = "car_info_upload_error_file_size"
    open val carInfoUploadErrorPendingRequest: String
        get() = "car_info_upload_error_pending_request"
    open val carInfoUploadError: String
        get() = "car_info_upload_error"
    open val carInfoUploadSuccess: String
        get() = "car_info_upload_success"
    open val carInfoLoadImageError: String
        get() = "car_info_load_image_error"
    open val documentInfoVehicleCardImageDescription: String
        get() = "document_info_vehicle_card_image_description"
    open val documentInfoVehicleCardFrontImage: String
        get() = "document_info_vehicle_card_front_image"
    open val documentInfoVehicleCardBackImage: String
        get() = "document_info_vehicle_card_back_image"
    open val documentInfoDrivingLicenceImage: String
        get() = "document_info_driving_licence_image"
    /**
     * The insurance card has both a key with an _optional suffix and a plain key, so the two texts
     * can be chosen and overridden separately.
     */
    open val documentInfoInsuranceCardImageOptional: String
        get() = "document_info_insurance_card_image_optional"
    open val documentInfoInsuranceCardImage: String
        get() = "document_info_insurance_card_image"
    open val documentInfoUploadErrorMimeType: String
        get() = "document_info_upload_error_mime_type"
    open val documentInfoUploadErrorFileSize: String
        get() = "document_info_upload_error_file_size"
    open val documentInfoUploadErrorPendingRequest: String
        get() = "document_info_upload_error_pending_request"
    open val documentInfoUploadError: String
        get() = "document_info_upload_error"
    open val documentInfoUploadSuccess: String
        get() = "document_info_upload_success"
    open val documentInfoConfirmed: String
        get() = "document_info_confirmed"
    open val documentInfoLoadImageError: String
        get() = "document_info_load_image_error"
    open val banningDialogAction: String
        get() = "banning_dialog_action"
    /**
     * Generic single-word keys such as forward, login, edit, submit and error use the property
     * name in lower case as their value.
     */
    open val forward: String
        get() = "forward"
    open val enterVerificationCodeSentToXBySms: String
        get() = "enter_verification_code_sent_to_x_by_sms"
    open val login: String
        get() = "login"
    open val resendVerificationCode: String
        get() = "resend_verification_code"
    open val verificationCodeExpired: String
        get() = "verification_code_expired"
    open val codeExpiresInX: String
        get() = "code_expires_in_x"
    /**
     * The digits stay together in the value as with_09, in the same way as the numbered validity
     * keys above.
     */
    open val numberMustStartWith09: String
        get() = "number_must_start_with_09"
    open val enteredNumberIsWrong: String
        get() = "entered_number_is_wrong"
    open val enteredCodeIsInvalid: String
        get() = "entered_code_is_invalid"
    open val mobileNumber: String
        get() = "mobile_number"
    open val shebaNumber: String
        get() = "sheba_number"
    open val edit: String
        get() = "edit"
    open val submit: String
        get() = "submit"
    open val userInformationLabel: String
        get() = "user_information_label"
    open val error: String
        get() = "error"
    open val editPhoneNumber: String
        get() = "edit_phone_number"
    open val multiLanguageNumber: String
        get() = "multi_language_number"
    /**
     * The seconds and second keys differ only by the final s in both the property and the value.
     * Reading the wrong one still returns a well-formed key, so nothing here catches the mix-up.
     */
    open val countDownTimerSeconds: String
        get() = "count_down_timer_seconds"
    open val countDownTimerSecond: String
        get() = "count_down_timer_second"
    open val updateProfile: String
        get() = "update_profile"
    // Keys of the car-specs, document and petrol forms' shared texts.
    open val accept: String
        get() = "accept"
    open val zone: String
        get() = "zone"
    open val search: String
        get() = "search"
    open val plateType: String
        get() = "plate_type"
    /**
     * Each plate part has its own hint key: part A, part B, the character part and the Iran ID
     * part. platePartAFreeZoneHint is a separate part A key with free_zone in its value.
     */
    open val platePartAHint: String
        get() = "plate_part_a_hint"
    open val platePartBHint: String
        get() = "plate_part_b_hint"
    open val platePartCharacterHint: String
        get() = "plate_part_character_hint"
    open val platePartIranIdHint: String
        get() = "plate_part_iran_id_hint"
    open val platePartAFreeZoneHint: String
        get() = "plate_part_a_free_zone_hint"
    /**
     * Image loader keys cover the title and uploaded-description placeholders and three actions:
     * upload, capture and recapture.
     */
    open val imageLoaderTitlePlaceholder: String
        get() = "image_loader_title_placeholder"
    open val imageLoaderUploadImage: String
        get() = "image_loader_upload_image"
    open val imageLoaderCaptureImage: String
        get() = "image_loader_capture_image"
    open val imageLoaderRecaptureImage: String
        get() = "image_loader_recapture_image"
    open val imageLoaderUploadedDescriptionPlaceholder: String
        get() = "image_loader_uploaded_description_placeholder"
    open val singupPersonalEmpty: String
        get() = "singup_personal_empty"
    /**
     * Like every key in this class, imageIsRequired can be overridden in a subclass without
     * affecting singupPersonalEmpty or any other property.
     */
    open val imageIsRequired: String
        get() = "image_is_required"
}
