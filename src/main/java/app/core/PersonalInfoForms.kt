/*
 * Builds and validates the personal-info signup form. createPersonalInfoFormList turns the
 * prefilled values into a fixed-order list of fourteen input items plus a continue button. Hints
 * and errors come from string resources, and some fields also set a regex, an input type or a
 * length limit. checkInputs walks the visible items of such a list and checks each one: text
 * fields against their regex, drop-downs and date pickers for a required empty value. It reports
 * each result by position through the two callbacks and returns whether every item passed.
 */
package app.core

import android.content.Context

import cab.snapp.driver.auth.R

/**
 * Every visible item gets exactly one callback, valid or invalid, because the loop never stops
 * early. Example: visible items that are valid, invalid, valid give onValidInput(0),
 * onInvalidInput(1), onValidInput(2) and a false result.
 */
fun checkInputs(
    items: List<FormItem>,
    onInvalidInput: (Int) -> Unit,
    onValidInput: (Int) -> Unit
): Boolean {
    // Starts true, so a list with no visible items counts as valid.
    var allValid = true
    // Only visible items are validated; the index is the position among the visible items
    items.filter { it.visibility }.forEachIndexed { index, item ->
        val isValid = when (item) {
            is TextFieldFormItem -> if (item.require || item.submitValue.length > 0) {
                // Regex.matches needs the whole value to fit the pattern, not just part of it. A
                // required field with an empty value is also checked here, and it fails unless the
                // pattern accepts empty text.
                Regex(item.regex).matches(item.submitValue)
            } else {
                // An optional field left empty passes without its pattern being applied.
                true
            }
            is DropDownFormItem -> !(item.require && item.value.value.length == 0)
            is DatePickerFormItem -> !(item.require && item.value.length == 0)
            else -> true
        }
        if (!isValid) {
            onInvalidInput(index)
        } else {
            onValidInput(index)
        }
        // Combines with the result already computed, so one failure keeps the total false while
        // later items are still checked and reported.
        allValid = allValid and isValid
    }
    return allValid
}

/**
 * The output order is fixed and the continue button comes last, so the positions checkInputs
 * reports are positions among the visible entries in this order.
 */
fun createPersonalInfoFormList(
    formItems: List<FormItem>,
    firstName: String,
    lastName: String,
    fatherName: String,
    gender: String,
    militaryStatus: String,
    birthday: String,
    nationalCode: String,
    birthCertificateId: String,
    birthCertificatePlace: String,
    maritalStatus: String,
    employment: String,
    cellphone: String,
    email: String,
    referrerCode: String,
    context: Context
): ArrayList<FormItem> {
    val firstNameItem = TextFieldFormItem().apply {
        id = "first_name"
        hint = context.getString(R.string.singup_personal_info_first_name_hint)
        error = context.getString(R.string.singup_personal_info_first_name_error)
        inputType = 1
        submitValue = firstName
    }
    val lastNameItem = TextFieldFormItem().apply {
        id = "last_name"
        hint = context.getString(R.string.singup_personal_info_last_name_hint)
        error = context.getString(R.string.singup_personal_info_last_name_error)
        inputType = 1
        submitValue = lastName
    }
    val fatherNameItem = TextFieldFormItem().apply {
        id = "father_name"
        hint = context.getString(R.string.singup_personal_info_father_name_hint)
        error = context.getString(R.string.singup_personal_info_father_name_error)
        inputType = 1
        submitValue = fatherName
    }
    val genderItem = DropDownFormItem().apply {
        id = "gender"
        hint = context.getString(R.string.singup_personal_info_gender_hint)
        error = context.getString(R.string.singup_personal_info_gender_error)
        items = listOf(
            SelectOption(1, context.getString(R.string.singup_personal_info_gender_type_man)),
            SelectOption(2, context.getString(R.string.singup_personal_info_gender_type_woman))
        )
        // The selection is built from the passed text and is not looked up among the options
        // listed above.
        value = SelectOption(id, gender)
    }
    val militaryStatusItem = DropDownFormItem().apply {
        id = "military_status"
        hint = context.getString(R.string.singup_personal_info_military_hint)
        error = context.getString(R.string.singup_personal_info_military_error)
        items = listOf(
            SelectOption(1, context.getString(R.string.singup_personal_info_military_item_finished)),
            SelectOption(2, context.getString(R.string.singup_personal_info_military_item_non_medical_exemption)),
            SelectOption(3, context.getString(R.string.singup_personal_info_military_item_medical_exemption)),
            SelectOption(4, context.getString(R.string.singup_personal_info_military_item_inductee)),
            SelectOption(5, context.getString(R.string.singup_personal_info_military_item_surving)),
            SelectOption(6, context.getString(R.string.singup_personal_info_military_item_other))
        )
        value = SelectOption(id, militaryStatus)
    }
    val birthdayItem = DatePickerFormItem().apply {
        id = "birthday"
        hint = context.getString(R.string.singup_personal_info_birthday_hint)
        error = context.getString(R.string.singup_personal_info_birthday_error)
        value = birthday
    }
    val nationalCodeItem = TextFieldFormItem().apply {
        id = "national_code"
        hint = context.getString(R.string.singup_personal_info_national_id_hint)
        error = context.getString(R.string.singup_personal_info_national_id_error)
        // When validated, the value must be exactly ten digits, in line with the ten-character
        // input limit. For example, nine digits, eleven digits or any letter fail.
        regex = "[0-9]{10}"
        inputType = 2
        maxInputCharacter = 10
        submitValue = nationalCode
    }
    val birthCertificateIdItem = TextFieldFormItem().apply {
        id = "birth_certificate_id"
        hint = context.getString(R.string.singup_personal_info_birth_id_hint)
        error = context.getString(R.string.singup_personal_info_birth_id_error)
        maxInputCharacter = 10
        inputType = 2
        submitValue = birthCertificateId
    }
    val birthCertificatePlaceItem = TextFieldFormItem().apply {
        id = "birth_certificate_place"
        hint = context.getString(R.string.singup_personal_info_birth_registeration_city_hint)
        error = context.getString(R.string.singup_personal_info_birth_registeration_city_error)
        inputType = 1
        submitValue = birthCertificatePlace
    }
    val maritalStatusItem = DropDownFormItem().apply {
        id = "marital_status"
        hint = context.getString(R.string.singup_personal_info_marital_hint)
        error = context.getString(R.string.singup_personal_info_marital_error)
        items = listOf(
            SelectOption(1, context.getString(R.string.signup_personal_info_martial_item_single)),
            SelectOption(2, context.getString(R.string.signup_personal_info_martial_item_married))
        )
        value = SelectOption(id, maritalStatus)
    }
    val employmentItem = DropDownFormItem().apply {
        id = "employment"
        hint = context.getString(R.string.singup_personal_info_employment_hint)
        error = context.getString(R.string.singup_personal_info_employment_error)
        items = listOf(
            SelectOption(1, context.getString(R.string.signup_personal_info_employment_item_fulltime)),
            SelectOption(2, context.getString(R.string.signup_personal_info_employment_item_partime)),
            SelectOption(3, context.getString(R.string.signup_personal_info_employment_item_free)),
            SelectOption(4, context.getString(R.string.signup_personal_info_employment_item_unemployed)),
            SelectOption(5, context.getString(R.string.signup_personal_info_employment_item_student)),
            SelectOption(6, context.getString(R.string.signup_personal_info_employment_item_other))
        )
        value = SelectOption(id, employment)
    }
    val cellphoneItem = TextFieldFormItem().apply {
        id = "cellphone"
        hint = context.getString(R.string.singup_personal_info_phone_numbner_hint)
        error = context.getString(R.string.singup_personal_info_phone_numbner_error)
        // With matches, this pattern must fit the whole value: a 0 or 9 followed by nine or ten
        // more digits, so ten or eleven digits in all.
        regex = "^(0|9)[0-9]{9,10}"
        inputType = 2
        maxInputCharacter = 11
        // A leading "0" is replaced by the country code; a number starting with the
        // expected first digit gets the country code prepended; anything else is dropped
        submitValue = if (cellphone.startsWith("0")) {
            // Only the first digit is replaced and the rest of the number is kept, so a 0 followed
            // by ten digits becomes the country code followed by those ten digits. The country
            // code is used as a regex replacement string, in which a dollar sign or backslash has
            // special meaning.
            Regex("^\\d{1}").replaceFirst(cellphone, PhoneNumberConfig.countryCode)
        } else if (cellphone.startsWith(PhoneNumberConfig.phoneFirstNumber)) {
            PhoneNumberConfig.countryCode + cellphone
        } else {
            ""
        }
    }
    val emailItem = TextFieldFormItem().apply {
        id = "email"
        hint = context.getString(R.string.singup_personal_info_email_hint)
        error = context.getString(R.string.singup_personal_info_email_error)
        // Optional, so an empty address passes, while a non-empty one must match the pattern
        // below.
        require = false
        // The pattern lists only lowercase letters and no ignore-case option is given, so an
        // address containing capital letters fails.
        regex = "[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?"
        inputType = 1
        submitValue = email
    }
    val referrerCodeItem = TextFieldFormItem().apply {
        id = "referrer_code"
        hint = context.getString(R.string.singup_personal_info_referral_code_hint)
        error = context.getString(R.string.singup_personal_info_referral_code_error)
        // Optional, so an empty code passes checkInputs without any pattern being applied.
        require = false
        inputType = 2
        submitValue = referrerCode
    }
    val continueButton = ButtonFormItem().apply {
        text = context.getString(R.string.singup_continue_button)
    }
    return arrayListOf(
        firstNameItem,
        lastNameItem,
        fatherNameItem,
        genderItem,
        militaryStatusItem,
        birthdayItem,
        nationalCodeItem,
        birthCertificateIdItem,
        birthCertificatePlaceItem,
        maritalStatusItem,
        employmentItem,
        cellphoneItem,
        emailItem,
        referrerCodeItem,
        continueButton
    )
}
