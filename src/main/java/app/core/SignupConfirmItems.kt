/*
 * Turns the signup's flat key-value map into title/value rows for the confirm screen and draws
 * them as a two-column list with dividers. Plain fields show the value stored under their own key.
 * Picked fields show the text kept under their key with the _vallue suffix. Gender, name, address,
 * vehicle and ownership rows are built from several keys or mapped values. The JvmName annotation
 * sets the name of the JVM class this top-level function compiles into.
 */
@file:JvmName("Composables2")

package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cab.snapp.driver.auth.R

/**
 * The confirm step's list: each field the signup took under its title; a picked item shows its text
 * ("<key>_vallue"), the owner's answer and the gender their words.
 */
@Composable
fun SignupConfirmItems(signupMap: HashMap<String, String>?) {
    // A null map still draws every row, each with an empty value, so the list always has the same
    // rows.
    val data = signupMap ?: HashMap()
    // A missing key reads as an empty string, so an absent field draws blank instead of failing.
    fun v(key: String) = data[key].orEmpty()
    // The first row's title comes from gender: 1 picks the male title, 2 the female one, and
    // anything else, missing included, the unknown text. Its value is first and last name joined
    // by a space and trimmed, so first name A with no last name gives A. The address row keeps
    // only the non-empty parts of province, city text, district and region, joined by commas. With
    // district and region missing, P and C give "P, C".
    val rows = listOf(
        (
            stringResource(R.string.singup_confirm_title_person_male).takeIf { v("gender") == "1" }
                ?: stringResource(R.string.singup_confirm_title_person_female).takeIf { v("gender") == "2" }
                ?: stringResource(R.string.signup_unknown)
            ) to (v("first_name") + " " + v("last_name")).trim(),
        stringResource(R.string.singup_confirm_title_father_name) to v("father_name"),
        stringResource(R.string.singup_confirm_title_birthday) to v("birthday"),
        stringResource(R.string.singup_confirm_title_marital) to v("marital_status_vallue"),
        stringResource(R.string.singup_confirm_title_birth_certificate_id) to v("birth_certificate_id"),
        stringResource(R.string.singup_confirm_title_national_code) to v("national_code"),
        stringResource(R.string.singup_confirm_title_birth_certificate_place) to v("birth_certificate_place"),
        stringResource(R.string.singup_confirm_title_military_status) to v("military_status_vallue"),
        stringResource(R.string.singup_confirm_title_employment) to v("employment_vallue"),
        stringResource(R.string.singup_confirm_title_cellphone) to v("cellphone"),
        stringResource(R.string.singup_confirm_title_email) to v("email"),
        stringResource(R.string.signup_address_title) to listOf(v("province"), v("city_vallue"), v("district"), v("region")).filter { it.isNotEmpty() }.joinToString(", "),
        stringResource(R.string.singup_confirm_title_vehicle_model_color) to (v("vehicle_model_vallue") + " " + v("vehicle_color_vallue")).trim(),
        stringResource(R.string.singup_confirm_title_inspection_exp_date) to v("inspection_exp_date"),
        stringResource(R.string.singup_confirm_title_insurance_exp_date) to v("insurance_exp_date"),
        stringResource(R.string.singup_confirm_title_is_owner) to when (v(SignupRequestFields.ROLE)) {
            // The role field is compared with the presenter's owner constants. Any other or
            // missing role shows the unknown text.
            SignupConfirmPresenter.IS_OWNER -> stringResource(R.string.singup_confirm_vehicle_owner_verb_yes)
            SignupConfirmPresenter.IS_NOT_OWNER -> stringResource(R.string.singup_confirm_vehicle_owner_verb_no)
            else -> stringResource(R.string.signup_unknown)
        },
        stringResource(R.string.singup_confirm_title_license_type) to v("license_type_vallue"),
        stringResource(R.string.singup_confirm_title_license_date) to v("license_date"),
        stringResource(R.string.singup_confirm_title_license_valid_for) to v("license_valid_for"),
    )
    // Each row splits the width evenly between title and value through weight 1f. A divider
    // follows every row, the last one included.
    Column(Modifier.fillMaxWidth().padding(16.dp).testTag("signupConfirmItems")) {
        rows.forEach { (title, value) ->
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body2)
                Text(text = value, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body1)
            }
            Divider()
        }
    }
}
