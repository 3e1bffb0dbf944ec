/*
 * Supplies the string keys for the logged-out auth and signup screens: each read-only property has
 * a custom getter that returns one fixed literal, and no constructor argument, field or other
 * member feeds into it. No property depends on another, so they can be read in any order with no
 * setup. The class implements DehkhodaKeys, but none of these properties carries override, so
 * Kotlin treats each one as a member this class adds, not one the interface declares. Callers
 * therefore need the concrete AuthDehkhodaKeys type to reach them.
 */
package cab.snapp.driver.auth.units.loggedout.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Maps each auth text to a fixed key string. The class holds no
 * state, and every getter returns a string literal. The JVM interns literals, so repeated reads
 * give back the same instance and no reading allocates. Any instance of this class is
 * interchangeable with any other.
 */
class AuthDehkhodaKeys : DehkhodaKeys {

    /**
     * Each property name is the camelCase form of its literal, and the literal is what the getter
     * returns. Renaming a property only affects its callers, while editing the string changes the
     * value every caller receives.
     */
    val otpNotRegisteredHint: String
        get() = "otp_not_registered_hint"

    val otpNotRegisteredHintAction: String
        get() = "otp_not_registered_hint_action"

    val availabilitySwitchOn: String
        get() = "availability_switch_on"

    val signupIntroMessage: String
        get() = "signup_intro_message"

    val signupIntroTitle: String
        get() = "signup_intro_title"

    val signupInSnapp: String
        get() = "signup_in_snapp"

    /**
     * Properties whose names start with singup return literals starting with singup_, while others
     * such as signupIntroTitle return literals starting with signup_. The two prefixes produce
     * different strings, so a key built with one prefix never equals a key built with the other.
     */
    val singupPersonalInfoFirstNameHint: String
        get() = "singup_personal_info_first_name_hint"

    val singupPersonalInfoLastNameHint: String
        get() = "singup_personal_info_last_name_hint"

    val singupPersonalInfoFatherNameHint: String
        get() = "singup_personal_info_father_name_hint"

    val singupPersonalInfoGenderHint: String
        get() = "singup_personal_info_gender_hint"

    val singupPersonalInfoBirthdayHint: String
        get() = "singup_personal_info_birthday_hint"

    val singupPersonalInfoNationalIdHint: String
        get() = "singup_personal_info_national_id_hint"

    val singupPersonalInfoBirthIdHint: String
        get() = "singup_personal_info_birth_id_hint"

    val singupPersonalInfoBirthRegisterationCityHint: String
        get() = "singup_personal_info_birth_registeration_city_hint"

    val singupPersonalInfoPhoneNumbnerHint: String
        get() = "singup_personal_info_phone_numbner_hint"

    val singupPersonalInfoEmailHint: String
        get() = "singup_personal_info_email_hint"

    val singupPersonalInfoReferralCodeHint: String
        get() = "singup_personal_info_referral_code_hint"

    val singupContinueButton: String
        get() = "singup_continue_button"

    /**
     * This title uses the signup_ prefix even though it sits among singup_ personal-info keys, so
     * its literal does not follow the prefix of its neighbours.
     */
    val signupPersonalInfoTitle: String
        get() = "signup_personal_info_title"

    /**
     * Every personal-info hint from first name to referral code has a matching _error key. The
     * email error is declared further down, beside the employment and marital keys, and
     * declaration order has no effect on any returned value.
     */
    val singupPersonalInfoFirstNameError: String
        get() = "singup_personal_info_first_name_error"

    val singupPersonalInfoLastNameError: String
        get() = "singup_personal_info_last_name_error"

    val singupPersonalInfoFatherNameError: String
        get() = "singup_personal_info_father_name_error"

    val singupPersonalInfoGenderError: String
        get() = "singup_personal_info_gender_error"

    val singupPersonalInfoBirthdayError: String
        get() = "singup_personal_info_birthday_error"

    val singupPersonalInfoNationalIdError: String
        get() = "singup_personal_info_national_id_error"

    val singupPersonalInfoBirthIdError: String
        get() = "singup_personal_info_birth_id_error"

    val singupPersonalInfoBirthRegisterationCityError: String
        get() = "singup_personal_info_birth_registeration_city_error"

    val singupPersonalInfoPhoneNumbnerError: String
        get() = "singup_personal_info_phone_numbner_error"

    val singupPersonalInfoReferralCodeError: String
        get() = "singup_personal_info_referral_code_error"

    /**
     * Two gender item keys, man and woman. No member here maps a gender value to either of them,
     * so whoever reads the property makes that choice.
     */
    val singupPersonalInfoGenderTypeMan: String
        get() = "singup_personal_info_gender_type_man"

    val singupPersonalInfoGenderTypeWoman: String
        get() = "singup_personal_info_gender_type_woman"

    val singupPersonalInfoEmploymentHint: String
        get() = "singup_personal_info_employment_hint"

    val singupPersonalInfoEmploymentError: String
        get() = "singup_personal_info_employment_error"

    val singupPersonalInfoEmailError: String
        get() = "singup_personal_info_email_error"

    val singupPersonalInfoMaritalHint: String
        get() = "singup_personal_info_marital_hint"

    val singupPersonalInfoMaritalError: String
        get() = "singup_personal_info_marital_error"

    /**
     * These item keys spell martial in both the property name and the literal, while the hint and
     * error just above spell marital. They are separate strings and match only where the spelling
     * matches.
     */
    val signupPersonalInfoMartialItemSingle: String
        get() = "signup_personal_info_martial_item_single"

    val signupPersonalInfoMartialItemMarried: String
        get() = "signup_personal_info_martial_item_married"

    /**
     * Six employment item keys follow: fulltime, partime, free, unemployed, student and other. All
     * six use the signup_ prefix, whereas the employment hint and error above use singup_.
     */
    val signupPersonalInfoEmploymentItemFulltime: String
        get() = "signup_personal_info_employment_item_fulltime"

    val signupPersonalInfoEmploymentItemPartime: String
        get() = "signup_personal_info_employment_item_partime"

    val signupPersonalInfoEmploymentItemFree: String
        get() = "signup_personal_info_employment_item_free"

    val signupPersonalInfoEmploymentItemUnemployed: String
        get() = "signup_personal_info_employment_item_unemployed"

    val signupPersonalInfoEmploymentItemStudent: String
        get() = "signup_personal_info_employment_item_student"

    val signupPersonalInfoEmploymentItemOther: String
        get() = "signup_personal_info_employment_item_other"

    /**
     * The military group has a hint, an error and six item keys, and all of them use the singup_
     * prefix.
     */
    val singupPersonalInfoMilitaryHint: String
        get() = "singup_personal_info_military_hint"

    val singupPersonalInfoMilitaryError: String
        get() = "singup_personal_info_military_error"

    val singupPersonalInfoMilitaryItemFinished: String
        get() = "singup_personal_info_military_item_finished"

    val singupPersonalInfoMilitaryItemNonMedicalExemption: String
        get() = "singup_personal_info_military_item_non_medical_exemption"

    val singupPersonalInfoMilitaryItemMedicalExemption: String
        get() = "singup_personal_info_military_item_medical_exemption"

    val singupPersonalInfoMilitaryItemInductee: String
        get() = "singup_personal_info_military_item_inductee"

    val singupPersonalInfoMilitaryItemSurving: String
        get() = "singup_personal_info_military_item_surving"

    val singupPersonalInfoMilitaryItemOther: String
        get() = "singup_personal_info_military_item_other"

    val signupStepTitleFirstPart: String
        get() = "signup_step_title_first_part"

    /**
     * Four keys that differ only in the numeric suffix, _1 to _4. Nothing in this class turns a
     * step number into one of them, and no second-part key is declared between this group and
     * signupStepTitleThirdPart.
     */
    val signupStepTitleFirstPartValue1: String
        get() = "signup_step_title_first_part_value_1"

    val signupStepTitleFirstPartValue2: String
        get() = "signup_step_title_first_part_value_2"

    val signupStepTitleFirstPartValue3: String
        get() = "signup_step_title_first_part_value_3"

    val signupStepTitleFirstPartValue4: String
        get() = "signup_step_title_first_part_value_4"

    val signupStepTitleThirdPart: String
        get() = "signup_step_title_third_part"

    val signupCertificateInfoTitle: String
        get() = "signup_certificate_info_title"

    val singupCertificateInfoDateError: String
        get() = "singup_certificate_info_date_error"

    val singupCertificateInfoDateHint: String
        get() = "singup_certificate_info_date_hint"

    val singupCertificateInfoLicenseValidForError: String
        get() = "singup_certificate_info_license_valid_for_error"

    val singupCertificateInfoLicenseValidForHint: String
        get() = "singup_certificate_info_license_valid_for_hint"

    /**
     * The three license-type keys use spelled-out numbers (one, two, three) rather than the digit
     * suffixes of the step-title group.
     */
    val singupCertificateInfoLicenseTypeOne: String
        get() = "singup_certificate_info_license_type_one"

    val singupCertificateInfoLicenseTypeTwo: String
        get() = "singup_certificate_info_license_type_two"

    val singupCertificateInfoLicenseTypeThree: String
        get() = "singup_certificate_info_license_type_three"

    val signupConfirmTitle: String
        get() = "signup_confirm_title"

    val signupAddressTitle: String
        get() = "signup_address_title"

    val signupCarInfoTitle: String
        get() = "signup_car_info_title"

    /**
     * The address keys carry a trailing 1 before the suffix, as in city1, address1, postal_code1
     * and land_line1. City and address have only hint keys here, while postal code and land line
     * have both a hint and an error.
     */
    val singupAddressInfoCity1Hint: String
        get() = "singup_address_info_city1_hint"

    val singupAddressInfoAddress1Hint: String
        get() = "singup_address_info_address1_hint"

    val singupAddressInfoPostalCode1Hint: String
        get() = "singup_address_info_postal_code1_hint"

    val singupAddressInfoPostalCode1Error: String
        get() = "singup_address_info_postal_code1_error"

    val singupAddressInfoLandLine1Error: String
        get() = "singup_address_info_land_line1_error"

    val singupAddressInfoLandLine1Hint: String
        get() = "singup_address_info_land_line1_hint"

    /**
     * Among the car-info fields, only production year, national id and license type have error
     * keys. Model, colour, insurance date, inspection date, owner flag and owner name have hints
     * only.
     */
    val singupCarInfoVehicleModelHint: String
        get() = "singup_car_info_vehicle_model_hint"

    val singupCarInfoVehicleColorHint: String
        get() = "singup_car_info_vehicle_color_hint"

    val singupCarInfoVehicleProductionYearHint: String
        get() = "singup_car_info_vehicle_production_year_hint"

    val singupCarInfoVehicleProductionYearError: String
        get() = "singup_car_info_vehicle_production_year_error"

    val singupCarInfoInsuranceExpDateHint: String
        get() = "singup_car_info_insurance_exp_date_hint"

    val singupCarInfoInspectionExpDateHint: String
        get() = "singup_car_info_inspection_exp_date_hint"

    val singupCarInfoIsOwnerHint: String
        get() = "singup_car_info_is_owner_hint"

    val singupCarInfoOwnerNameHint: String
        get() = "singup_car_info_owner_name_hint"

    val singupCarInfoNationalIdHint: String
        get() = "singup_car_info_national_id_hint"

    val singupCarInfoNationalIdError: String
        get() = "singup_car_info_national_id_error"

    val singupCarInfoLicenseTypeHint: String
        get() = "singup_car_info_license_type_hint"

    val singupCarInfoLicenseTypeError: String
        get() = "singup_car_info_license_type_error"

    /**
     * The confirm-screen labels start here. The person title comes in male and female variants,
     * while every later confirm label has a single key.
     */
    val singupConfirmTitlePersonMale: String
        get() = "singup_confirm_title_person_male"

    val singupConfirmTitlePersonFemale: String
        get() = "singup_confirm_title_person_female"

    val singupConfirmTitleFatherName: String
        get() = "singup_confirm_title_father_name"

    val singupConfirmTitleBirthday: String
        get() = "singup_confirm_title_birthday"

    val singupConfirmTitleMarital: String
        get() = "singup_confirm_title_marital"

    val singupConfirmTitleBirthCertificateId: String
        get() = "singup_confirm_title_birth_certificate_id"

    val singupConfirmTitleNationalCode: String
        get() = "singup_confirm_title_national_code"

    val singupConfirmTitleBirthCertificatePlace: String
        get() = "singup_confirm_title_birth_certificate_place"

    val singupConfirmTitleMilitaryStatus: String
        get() = "singup_confirm_title_military_status"

    val singupConfirmTitleEmployment: String
        get() = "singup_confirm_title_employment"

    val singupConfirmTitleCellphone: String
        get() = "singup_confirm_title_cellphone"

    val singupConfirmTitleEmail: String
        get() = "singup_confirm_title_email"

    val singupConfirmTitleLicenseDate: String
        get() = "singup_confirm_title_license_date"

    val singupConfirmTitleLicenseValidFor: String
        get() = "singup_confirm_title_license_valid_for"

    val singupConfirmTitleLicenseType: String
        get() = "singup_confirm_title_license_type"

    val singupConfirmTitleVehicleModelColor: String
        get() = "singup_confirm_title_vehicle_model_color"

    val singupConfirmTitleVehiclePlate: String
        get() = "singup_confirm_title_vehicle_plate"

    val singupConfirmTitleVehicleProductionYear: String
        get() = "singup_confirm_title_vehicle_production_year"

    val singupConfirmTitleInsuranceExpDate: String
        get() = "singup_confirm_title_insurance_exp_date"

    val singupConfirmTitleInspectionExpDate: String
        get() = "singup_confirm_title_inspection_exp_date"

    val singupConfirmTitleIsOwner: String
        get() = "singup_confirm_title_is_owner"

    val singupConfirmTitleOwnerName: String
        get() = "singup_confirm_title_owner_name"

    val singupConfirmTitleOwnerNationalId: String
        get() = "singup_confirm_title_owner_national_id"

    /**
     * A yes and no pair of keys for the vehicle-owner answer. Which one applies is left to the
     * caller, since neither getter reads any state.
     */
    val singupConfirmVehicleOwnerVerbYes: String
        get() = "singup_confirm_vehicle_owner_verb_yes"

    val singupConfirmVehicleOwnerVerbNo: String
        get() = "singup_confirm_vehicle_owner_verb_no"

    val signupUnknown: String
        get() = "signup_unknown"

    val singupConfirmButton: String
        get() = "singup_confirm_button"

    val signupCompleteButton: String
        get() = "signup_complete_button"

    val signupServerConnectionFailed: String
        get() = "signup_server_connection_failed"

    /**
     * From here on the keys carry neither the signup nor the singup prefix; they are plain
     * snake_case phrases. Names that contain X keep it in both the property name and the literal.
     */
    val enterYourMobileNumber: String
        get() = "enter_your_mobile_number"

    val forward: String
        get() = "forward"

    val enterVerificationCodeSentToXBySms: String
        get() = "enter_verification_code_sent_to_x_by_sms"

    val login: String
        get() = "login"

    val resendVerificationCode: String
        get() = "resend_verification_code"

    val verificationCodeExpired: String
        get() = "verification_code_expired"

    val codeExpiresInX: String
        get() = "code_expires_in_x"

    /**
     * The digits 09 are only part of the key text. Nothing in this class checks a phone number
     * against them.
     */
    val numberMustStartWith09: String
        get() = "number_must_start_with_09"

    val enteredNumberIsWrong: String
        get() = "entered_number_is_wrong"

    val enteredCodeIsInvalid: String
        get() = "entered_code_is_invalid"

    val mobileNumber: String
        get() = "mobile_number"

    val joinSnapp: String
        get() = "join_snapp"

    /**
     * This literal and the next one are camelCase (signupCompleteTitle) while the property names
     * are all lower case, which reverses the pattern used everywhere else. Converting property
     * names to keys mechanically would give a different string for these two.
     */
    val signupcompletetitle: String
        get() = "signupCompleteTitle"

    val signupcompletemessage: String
        get() = "signupCompleteMessage"

    val error: String
        get() = "error"

    val editPhoneNumber: String
        get() = "edit_phone_number"

    val updatePlayStore: String
        get() = "update_play_store"

    val updateHmsCore: String
        get() = "update_hms_core"

    val installOrEnablePlayStore: String
        get() = "install_or_enable_play_store"

    val signInToPlayStore: String
        get() = "sign_in_to_play_store"

    /**
     * Language, arabicLanguage and selectLanguage are three independent keys. Nothing here ties
     * the currently selected language to which literal is returned, because every getter ignores
     * all state.
     */
    val language: String
        get() = "language"

    val arabicLanguage: String
        get() = "arabic_language"

    val selectLanguage: String
        get() = "select_language"

    val accept: String
        get() = "accept"

    val doNotHaveAnAccount: String
        get() = "do_not_have_an_account"

    val signInToBaly: String
        get() = "sign_in_to_baly"

    val signupWebpageTitle: String
        get() = "signup_webpage_title"

    val welcome: String
        get() = "welcome"

    val youAreLoggingWithBelowNumber: String
        get() = "you_are_logging_with_below_number"

    val edit: String
        get() = "edit"

    /**
     * EasyLogin and loginByOtp are separate keys, and cannotUseEasyLogin at the end is a third
     * one. None of these getters refers to another.
     */
    val easyLogin: String
        get() = "easy_login"

    val loginByOtp: String
        get() = "login_by_otp"

    val okay: String
        get() = "okay"

    val anErrorOccurred: String
        get() = "an_error_occurred"

    /**
     * This is the last key. Adding a new one means writing another getter of the same shape, and
     * because no property here carries override, DehkhodaKeys does not have to change for the
     * addition.
     */
    val cannotUseEasyLogin: String
        get() = "cannot_use_easy_login"
}
