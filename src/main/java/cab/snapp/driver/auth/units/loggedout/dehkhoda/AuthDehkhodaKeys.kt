package cab.snapp.driver.auth.units.loggedout.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Maps each key that the DehkhodaKeys contract asks for to a fixed string. The class holds no
 * state, and every getter returns a string literal. The JVM interns literals, so repeated reads
 * give back the same instance and no reading allocates. Any instance of this class is
 * interchangeable with any other.
 */
class AuthDehkhodaKeys : DehkhodaKeys {

    /**
     * Most values follow one rule: split the property name at each capital and join the parts in
     * lower case with underscores, keeping the name's spelling letter for letter. For example,
     * otpNotRegisteredHint becomes "otp_not_registered_hint". The entries below that depart from
     * this rule are noted where they occur.
     */
    override val otpNotRegisteredHint: String
        get() = "otp_not_registered_hint"

    override val otpNotRegisteredHintAction: String
        get() = "otp_not_registered_hint_action"

    override val availabilitySwitchOn: String
        get() = "availability_switch_on"

    override val signupIntroMessage: String
        get() = "signup_intro_message"

    override val signupIntroTitle: String
        get() = "signup_intro_title"

    override val signupInSnapp: String
        get() = "signup_in_snapp"

    /**
     * Both the property and the value use the "singup" prefix, while neighbours such as
     * signupPersonalInfoTitle use "signup". Each value copies its own property's spelling, so both
     * prefixes occur side by side in this class.
     */
    override val singupPersonalInfoFirstNameHint: String
        get() = "singup_personal_info_first_name_hint"

    override val singupPersonalInfoLastNameHint: String
        get() = "singup_personal_info_last_name_hint"

    override val singupPersonalInfoFatherNameHint: String
        get() = "singup_personal_info_father_name_hint"

    override val singupPersonalInfoGenderHint: String
        get() = "singup_personal_info_gender_hint"

    override val singupPersonalInfoBirthdayHint: String
        get() = "singup_personal_info_birthday_hint"

    override val singupPersonalInfoNationalIdHint: String
        get() = "singup_personal_info_national_id_hint"

    override val singupPersonalInfoBirthIdHint: String
        get() = "singup_personal_info_birth_id_hint"

    override val singupPersonalInfoBirthRegisterationCityHint: String
        get() = "singup_personal_info_birth_registeration_city_hint"

    override val singupPersonalInfoPhoneNumbnerHint: String
        get() = "singup_personal_info_phone_numbner_hint"

    override val singupPersonalInfoEmailHint: String
        get() = "singup_personal_info_email_hint"

    override val singupPersonalInfoReferralCodeHint: String
        get() = "singup_personal_info_referral_code_hint"

    override val singupContinueButton: String
        get() = "singup_continue_button"

    override val signupPersonalInfoTitle: String
        get() = "signup_personal_info_title"

    override val singupPersonalInfoFirstNameError: String
        get() = "singup_personal_info_first_name_error"

    override val singupPersonalInfoLastNameError: String
        get() = "singup_personal_info_last_name_error"

    override val singupPersonalInfoFatherNameError: String
        get() = "singup_personal_info_father_name_error"

    override val singupPersonalInfoGenderError: String
        get() = "singup_personal_info_gender_error"

    override val singupPersonalInfoBirthdayError: String
        get() = "singup_personal_info_birthday_error"

    override val singupPersonalInfoNationalIdError: String
        get() = "singup_personal_info_national_id_error"

    override val singupPersonalInfoBirthIdError: String
        get() = "singup_personal_info_birth_id_error"

    override val singupPersonalInfoBirthRegisterationCityError: String
        get() = "singup_personal_info_birth_registeration_city_error"

    override val singupPersonalInfoPhoneNumbnerError: String
        get() = "singup_personal_info_phone_numbner_error"

    override val singupPersonalInfoReferralCodeError: String
        get() = "singup_personal_info_referral_code_error"

    override val singupPersonalInfoGenderTypeMan: String
        get() = "singup_personal_info_gender_type_man"

    override val singupPersonalInfoGenderTypeWoman: String
        get() = "singup_personal_info_gender_type_woman"

    override val singupPersonalInfoEmploymentHint: String
        get() = "singup_personal_info_employment_hint"

    override val singupPersonalInfoEmploymentError: String
        get() = "singup_personal_info_employment_error"

    override val singupPersonalInfoEmailError: String
        get() = "singup_personal_info_email_error"

    override val singupPersonalInfoMaritalHint: String
        get() = "singup_personal_info_marital_hint"

    override val singupPersonalInfoMaritalError: String
        get() = "singup_personal_info_marital_error"

    override val signupPersonalInfoMartialItemSingle: String
        get() = "signup_personal_info_martial_item_single"

    override val signupPersonalInfoMartialItemMarried: String
        get() = "signup_personal_info_martial_item_married"

    override val signupPersonalInfoEmploymentItemFulltime: String
        get() = "signup_personal_info_employment_item_fulltime"

    override val signupPersonalInfoEmploymentItemPartime: String
        get() = "signup_personal_info_employment_item_partime"

    override val signupPersonalInfoEmploymentItemFree: String
        get() = "signup_personal_info_employment_item_free"

    override val signupPersonalInfoEmploymentItemUnemployed: String
        get() = "signup_personal_info_employment_item_unemployed"

    override val signupPersonalInfoEmploymentItemStudent: String
        get() = "signup_personal_info_employment_item_student"

    override val signupPersonalInfoEmploymentItemOther: String
        get() = "signup_personal_info_employment_item_other"

    override val singupPersonalInfoMilitaryHint: String
        get() = "singup_personal_info_military_hint"

    override val singupPersonalInfoMilitaryError: String
        get() = "singup_personal_info_military_error"

    override val singupPersonalInfoMilitaryItemFinished: String
        get() = "singup_personal_info_military_item_finished"

    override val singupPersonalInfoMilitaryItemNonMedicalExemption: String
        get() = "singup_personal_info_military_item_non_medical_exemption"

    override val singupPersonalInfoMilitaryItemMedicalExemption: String
        get() = "singup_personal_info_military_item_medical_exemption"

    override val singupPersonalInfoMilitaryItemInductee: String
        get() = "singup_personal_info_military_item_inductee"

    override val singupPersonalInfoMilitaryItemSurving: String
        get() = "singup_personal_info_military_item_surving"

    override val singupPersonalInfoMilitaryItemOther: String
        get() = "singup_personal_info_military_item_other"

    override val signupStepTitleFirstPart: String
        get() = "signup_step_title_first_part"

    /**
     * Here a trailing digit is split off with its own underscore, so Value1 becomes "value_1".
     */
    override val signupStepTitleFirstPartValue1: String
        get() = "signup_step_title_first_part_value_1"

    override val signupStepTitleFirstPartValue2: String
        get() = "signup_step_title_first_part_value_2"

    override val signupStepTitleFirstPartValue3: String
        get() = "signup_step_title_first_part_value_3"

    override val signupStepTitleFirstPartValue4: String
        get() = "signup_step_title_first_part_value_4"

    override val signupStepTitleThirdPart: String
        get() = "signup_step_title_third_part"

    override val signupCertificateInfoTitle: String
        get() = "signup_certificate_info_title"

    override val singupCertificateInfoDateError: String
        get() = "singup_certificate_info_date_error"

    override val singupCertificateInfoDateHint: String
        get() = "singup_certificate_info_date_hint"

    override val singupCertificateInfoLicenseValidForError: String
        get() = "singup_certificate_info_license_valid_for_error"

    override val singupCertificateInfoLicenseValidForHint: String
        get() = "singup_certificate_info_license_valid_for_hint"

    override val singupCertificateInfoLicenseTypeOne: String
        get() = "singup_certificate_info_license_type_one"

    override val singupCertificateInfoLicenseTypeTwo: String
        get() = "singup_certificate_info_license_type_two"

    override val singupCertificateInfoLicenseTypeThree: String
        get() = "singup_certificate_info_license_type_three"

    override val signupConfirmTitle: String
        get() = "signup_confirm_title"

    override val signupAddressTitle: String
        get() = "signup_address_title"

    override val signupCarInfoTitle: String
        get() = "signup_car_info_title"

    /**
     * A trailing digit stays attached to the word before it, so City1 becomes "city1" and not
     * "city_1". This differs from the Value1 entries above. The Address1, PostalCode1 and
     * LandLine1 entries that follow are built the same way.
     */
    override val singupAddressInfoCity1Hint: String
        get() = "singup_address_info_city1_hint"

    override val singupAddressInfoAddress1Hint: String
        get() = "singup_address_info_address1_hint"

    override val singupAddressInfoPostalCode1Hint: String
        get() = "singup_address_info_postal_code1_hint"

    override val singupAddressInfoPostalCode1Error: String
        get() = "singup_address_info_postal_code1_error"

    override val singupAddressInfoLandLine1Error: String
        get() = "singup_address_info_land_line1_error"

    override val singupAddressInfoLandLine1Hint: String
        get() = "singup_address_info_land_line1_hint"

    override val singupCarInfoVehicleModelHint: String
        get() = "singup_car_info_vehicle_model_hint"

    override val singupCarInfoVehicleColorHint: String
        get() = "singup_car_info_vehicle_color_hint"

    override val singupCarInfoVehicleProductionYearHint: String
        get() = "singup_car_info_vehicle_production_year_hint"

    override val singupCarInfoVehicleProductionYearError: String
        get() = "singup_car_info_vehicle_production_year_error"

    override val singupCarInfoInsuranceExpDateHint: String
        get() = "singup_car_info_insurance_exp_date_hint"

    override val singupCarInfoInspectionExpDateHint: String
        get() = "singup_car_info_inspection_exp_date_hint"

    override val singupCarInfoIsOwnerHint: String
        get() = "singup_car_info_is_owner_hint"

    override val singupCarInfoOwnerNameHint: String
        get() = "singup_car_info_owner_name_hint"

    override val singupCarInfoNationalIdHint: String
        get() = "singup_car_info_national_id_hint"

    override val singupCarInfoNationalIdError: String
        get() = "singup_car_info_national_id_error"

    override val singupCarInfoLicenseTypeHint: String
        get() = "singup_car_info_license_type_hint"

    override val singupCarInfoLicenseTypeError: String
        get() = "singup_car_info_license_type_error"

    override val singupConfirmTitlePersonMale: String
        get() = "singup_confirm_title_person_male"

    override val singupConfirmTitlePersonFemale: String
        get() = "singup_confirm_title_person_female"

    override val singupConfirmTitleFatherName: String
        get() = "singup_confirm_title_father_name"

    override val singupConfirmTitleBirthday: String
        get() = "singup_confirm_title_birthday"

    override val singupConfirmTitleMarital: String
        get() = "singup_confirm_title_marital"

    override val singupConfirmTitleBirthCertificateId: String
        get() = "singup_confirm_title_birth_certificate_id"

    override val singupConfirmTitleNationalCode: String
        get() = "singup_confirm_title_national_code"

    override val singupConfirmTitleBirthCertificatePlace: String
        get() = "singup_confirm_title_birth_certificate_place"

    override val singupConfirmTitleMilitaryStatus: String
        get() = "singup_confirm_title_military_status"

    override val singupConfirmTitleEmployment: String
        get() = "singup_confirm_title_employment"

    override val singupConfirmTitleCellphone: String
        get() = "singup_confirm_title_cellphone"

    override val singupConfirmTitleEmail: String
        get() = "singup_confirm_title_email"

    override val singupConfirmTitleLicenseDate: String
        get() = "singup_confirm_title_license_date"

    override val singupConfirmTitleLicenseValidFor: String
        get() = "singup_confirm_title_license_valid_for"

    override val singupConfirmTitleLicenseType: String
        get() = "singup_confirm_title_license_type"

    override val singupConfirmTitleVehicleModelColor: String
        get() = "singup_confirm_title_vehicle_model_color"

    override val singupConfirmTitleVehiclePlate: String
        get() = "singup_confirm_title_vehicle_plate"

    override val singupConfirmTitleVehicleProductionYear: String
        get() = "singup_confirm_title_vehicle_production_year"

    override val singupConfirmTitleInsuranceExpDate: String
        get() = "singup_confirm_title_insurance_exp_date"

    override val singupConfirmTitleInspectionExpDate: String
        get() = "singup_confirm_title_inspection_exp_date"

    override val singupConfirmTitleIsOwner: String
        get() = "singup_confirm_title_is_owner"

    override val singupConfirmTitleOwnerName: String
        get() = "singup_confirm_title_owner_name"

    override val singupConfirmTitleOwnerNationalId: String
        get() = "singup_confirm_title_owner_national_id"

    override val singupConfirmVehicleOwnerVerbYes: String
        get() = "singup_confirm_vehicle_owner_verb_yes"

    override val singupConfirmVehicleOwnerVerbNo: String
        get() = "singup_confirm_vehicle_owner_verb_no"

    override val signupUnknown: String
        get() = "signup_unknown"

    override val singupConfirmButton: String
        get() = "singup_confirm_button"

    override val signupCompleteButton: String
        get() = "signup_complete_button"

    override val signupServerConnectionFailed: String
        get() = "signup_server_connection_failed"

    override val enterYourMobileNumber: String
        get() = "enter_your_mobile_number"

    override val forward: String
        get() = "forward"

    /**
     * Each capital still starts a new part, even a single letter. ToXBySms becomes "to_x_by_sms",
     * so the lone X turns into its own "x" segment.
     */
    override val enterVerificationCodeSentToXBySms: String
        get() = "enter_verification_code_sent_to_x_by_sms"

    override val login: String
        get() = "login"

    override val resendVerificationCode: String
        get() = "resend_verification_code"

    override val verificationCodeExpired: String
        get() = "verification_code_expired"

    override val codeExpiresInX: String
        get() = "code_expires_in_x"

    /**
     * The digits form their own segment and keep their leading zero, so With09 becomes "with_09".
     */
    override val numberMustStartWith09: String
        get() = "number_must_start_with_09"

    override val enteredNumberIsWrong: String
        get() = "entered_number_is_wrong"

    override val enteredCodeIsInvalid: String
        get() = "entered_code_is_invalid"

    override val mobileNumber: String
        get() = "mobile_number"

    override val joinSnapp: String
        get() = "join_snapp"

    /**
     * This entry departs from the rule. The property name is all lower case, but the value is
     * camelCase with no underscores. Deriving the value from the property name would give
     * "signupcompletetitle", which is a different string from "signupCompleteTitle".
     */
    override val signupcompletetitle: String
        get() = "signupCompleteTitle"

    /**
     * Same camelCase exception as signupcompletetitle above. Lower-casing the property name would
     * not reproduce "signupCompleteMessage".
     */
    override val signupcompletemessage: String
        get() = "signupCompleteMessage"

    override val error: String
        get() = "error"

    override val editPhoneNumber: String
        get() = "edit_phone_number"

    /**
     * An abbreviation written with a single capital splits as one word, so HmsCore becomes
     * "hms_core" and not "h_m_s_core".
     */
    override val updatePlayStore: String
        get() = "update_play_store"

    override val updateHmsCore: String
        get() = "update_hms_core"

    override val installOrEnablePlayStore: String
        get() = "install_or_enable_play_store"

    override val signInToPlayStore: String
        get() = "sign_in_to_play_store"

    override val language: String
        get() = "language"

    override val arabicLanguage: String
        get() = "arabic_language"

    override val selectLanguage: String
        get() = "select_language"

    override val accept: String
        get() = "accept"

    override val doNotHaveAnAccount: String
        get() = "do_not_have_an_account"

    override val signInToBaly: String
        get() = "sign_in_to_baly"

    override val signupWebpageTitle: String
        get() = "signup_webpage_title"

    override val welcome: String
        get() = "welcome"

    override val youAreLoggingWithBelowNumber: String
        get() = "you_are_logging_with_below_number"

    override val edit: String
        get() = "edit"

    override val easyLogin: String
        get() = "easy_login"

    override val loginByOtp: String
        get() = "login_by_otp"

    override val okay: String
        get() = "okay"

    override val anErrorOccurred: String
        get() = "an_error_occurred"

    override val cannotUseEasyLogin: String
        get() = "cannot_use_easy_login"
}
