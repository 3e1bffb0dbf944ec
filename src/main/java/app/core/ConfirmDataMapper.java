/*
 * Turns a map of submitted signup fields into title and value pairs for a confirmation screen.
 * Each method is a composable that opens a replaceable group on the given Composer, resolves its
 * titles through stringResource, reads its values from the map by fixed keys, and closes the group
 * before returning. A null map still yields the resolved titles, with every value left null.
 * getIsOwnerData and getLabelInfo also map coded values to localized words, and they wrap each
 * branch in its own nested group.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import cab.snapp.driver.auth.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDataMapper {
    /**
     * The title is the vehicle model-and-color label. The value comes from StringFormatter.join,
     * called with the model value, a single space and the color value, and either lookup may be
     * null when the key is absent or the map is null.
     */
    @Composable
    public static final Pair<String, String> getCarData(HashMap<String, String> confirmData, Composer composer, int $changed) {
        // Every startReplaceableGroup in this class is matched by one endReplaceableGroup before
        // the return. An early return added between them would leave the composer's group stack
        // unbalanced.
        composer.startReplaceableGroup(-102417687);
        Pair<String, String> titleAndValue = new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_vehicle_model_color, composer, 0),
                StringFormatter.join(confirmData != null ? confirmData.get("vehicle_model_vallue") : null, " ",
                        confirmData != null ? confirmData.get("vehicle_color_vallue") : null));
        composer.endReplaceableGroup();
        return titleAndValue;
    }

    /**
     * Unlike the other methods, the title is the caller's key used as is, with no string resource
     * lookup. The value is the owner's last name as passed in, and it may be null.
     */
    @Composable
    public static final Pair<String, String> getCarOwnerData(String key, String ownerLastName, Composer composer, int $changed) {
        // Throws on a null key before any group is opened, so in that case the composer is never
        // touched.
        Intrinsics.checkNotNullParameter(key, "key");
        composer.startReplaceableGroup(1937944336);
        Pair<String, String> titleAndValue = new Pair<>(key, ownerLastName);
        composer.endReplaceableGroup();
        return titleAndValue;
    }

    /**
     * Builds three rows in a fixed order: employment, cellphone, then email. A missing key or a
     * null map leaves that row's value null, while its title is still resolved.
     */
    @Composable
    public static final List<Pair<String, String>> getEmploymentData(HashMap<String, String> confirmData, Composer composer, int $changed) {
        composer.startReplaceableGroup(1396691269);
        // A new list is built on each call, and rows keep the order in which they are added.
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_employment, composer, 0),
                confirmData != null ? confirmData.get("employment_vallue") : null));
        list.add(new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_cellphone, composer, 0),
                confirmData != null ? confirmData.get("cellphone") : null));
        list.add(new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_email, composer, 0),
                confirmData != null ? confirmData.get("email") : null));
        composer.endReplaceableGroup();
        return list;
    }

    /**
     * A single row for the inspection expiry date, taken from "inspection_exp_date" as stored,
     * with no parsing or formatting.
     */
    @Composable
    public static final Pair<String, String> getInspectionData(HashMap<String, String> confirmData, Composer composer, int $changed) {
        composer.startReplaceableGroup(-26958855);
        Pair<String, String> titleAndValue = new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_inspection_exp_date, composer, 0),
                confirmData != null ? confirmData.get("inspection_exp_date") : null);
        composer.endReplaceableGroup();
        return titleAndValue;
    }

    /**
     * Same shape as getInspectionData, reading "insurance_exp_date".
     */
    @Composable
    public static final Pair<String, String> getInsuranceData(HashMap<String, String> confirmData, Composer composer, int $changed) {
        composer.startReplaceableGroup(-364970205);
        Pair<String, String> titleAndValue = new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_insurance_exp_date, composer, 0),
                confirmData != null ? confirmData.get("insurance_exp_date") : null);
        composer.endReplaceableGroup();
        return titleAndValue;
    }

    /**
     * Maps the "is_owner" code to a localized word. "0" gives the no text and "1" gives the yes
     * text. Every other case, including a null map, a missing key or a value such as "2", gives
     * the unknown text.
     */
    @Composable
    public static final Pair<String, String> getIsOwnerData(HashMap<String, String> confirmData, Composer composer, int $changed) {
        composer.startReplaceableGroup(153022324);
        String title = StringResources_androidKt.stringResource(R.string.singup_confirm_title_is_owner, composer, 0);
        String ownerValue;
        if (confirmData != null) {
            ownerValue = confirmData.get("is_owner");
        } else {
            ownerValue = null;
        }
        String result;
        if (ownerValue != null) {
            // The hash code of a one-character string is that character's code, so 48 is the hash
            // of "0" and 49 is the hash of "1". The equals check after each case stops other
            // strings with the same hash from matching.
            switch (ownerValue.hashCode()) {
                case 48:
                    if (ownerValue.equals("0")) {
                        // Each branch wraps its stringResource call in its own nested group with
                        // its own key. All four unknown branches use the same key.
                        composer.startReplaceableGroup(1694487769);
                        result = StringResources_androidKt.stringResource(R.string.singup_confirm_vehicle_owner_verb_no, composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    } else {
                        composer.startReplaceableGroup(1694490371);
                        result = StringResources_androidKt.stringResource(R.string.signup_unknown, composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    }
                case 49:
                    if (ownerValue.equals("1")) {
                        composer.startReplaceableGroup(989392296);
                        result = StringResources_androidKt.stringResource(R.string.singup_confirm_vehicle_owner_verb_yes, composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    } else {
                        composer.startReplaceableGroup(1694490371);
                        result = StringResources_androidKt.stringResource(R.string.signup_unknown, composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    }
                default:
                    composer.startReplaceableGroup(1694490371);
                    result = StringResources_androidKt.stringResource(R.string.signup_unknown, composer, 0);
                    composer.endReplaceableGroup();
                    break;
            }
        } else {
            composer.startReplaceableGroup(1694490371);
            result = StringResources_androidKt.stringResource(R.string.signup_unknown, composer, 0);
            composer.endReplaceableGroup();
        }
        // The title is resolved before the branch, so it is read even when the value turns out
        // unknown.
        Pair<String, String> titleAndValue = new Pair<>(title, result);
        composer.endReplaceableGroup();
        return titleAndValue;
    }

    /**
     * Returns a gender label paired with the full name, not a title and value. "1" selects the
     * male text, "2" the female text, and anything else, null included, the unknown text.
     */
    @Composable
    public static final Pair<String, String> getLabelInfo(HashMap<String, String> confirmData, Composer composer, int $changed) {
        composer.startReplaceableGroup(-1428573627);
        String genderValue;
        if (confirmData != null) {
            genderValue = confirmData.get("gender");
        } else {
            genderValue = null;
        }
        String gender;
        if (genderValue != null) {
            // Uses the same hash dispatch as getIsOwnerData: 49 is the hash of "1" and 50 is the
            // hash of "2", and each case is confirmed with equals.
            switch (genderValue.hashCode()) {
                case 49:
                    if (genderValue.equals("1")) {
                        composer.startReplaceableGroup(-1875262556);
                        gender = StringResources_androidKt.stringResource(R.string.singup_confirm_title_person_male, composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    } else {
                        composer.startReplaceableGroup(-1875256014);
                        gender = StringResources_androidKt.stringResource(R.string.signup_unknown, composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    }
                case 50:
                    if (genderValue.equals("2")) {
                        composer.startReplaceableGroup(-1875258554);
                        gender = StringResources_androidKt.stringResource(R.string.singup_confirm_title_person_female, composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    } else {
                        composer.startReplaceableGroup(-1875256014);
                        gender = StringResources_androidKt.stringResource(R.string.signup_unknown, composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    }
                default:
                    composer.startReplaceableGroup(-1875256014);
                    gender = StringResources_androidKt.stringResource(R.string.signup_unknown, composer, 0);
                    composer.endReplaceableGroup();
                    break;
            }
        } else {
            composer.startReplaceableGroup(-1875256014);
            gender = StringResources_androidKt.stringResource(R.string.signup_unknown, composer, 0);
            composer.endReplaceableGroup();
        }
        // The full name comes from first name, a space and last name passed to
        // StringFormatter.join, with null for whichever key or map is absent.
        String fullName = StringFormatter.join(
                confirmData != null ? confirmData.get("first_name") : null, " ",
                confirmData != null ? confirmData.get("last_name") : null);
        // The gender word takes the first slot of the pair, where the other methods put a title.
        Pair<String, String> titleAndValue = new Pair<>(gender, fullName);
        composer.endReplaceableGroup();
        return titleAndValue;
    }

    /**
     * Two rows in order: the license date, then how long the license is valid. Both are read as
     * raw strings.
     */
    @Composable
    public static final List<Pair<String, String>> getLicenseData(HashMap<String, String> confirmData, Composer composer, int $changed) {
        composer.startReplaceableGroup(-346166624);
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_license_date, composer, 0),
                confirmData != null ? confirmData.get("license_date") : null));
        list.add(new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_license_valid_for, composer, 0),
                confirmData != null ? confirmData.get("license_valid_for") : null));
        composer.endReplaceableGroup();
        return list;
    }

    /**
     * A single row whose value comes from "military_status_vallue".
     */
    @Composable
    public static final Pair<String, String> getMilitaryServiceData(HashMap<String, String> confirmData, Composer composer, int $changed) {
        composer.startReplaceableGroup(950929237);
        Pair<String, String> titleAndValue = new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_military_status, composer, 0),
                confirmData != null ? confirmData.get("military_status_vallue") : null);
        composer.endReplaceableGroup();
        return titleAndValue;
    }

    /**
     * Six rows in a fixed order: father's name, birthday, marital status, birth certificate id,
     * national code and birth certificate place.
     */
    @Composable
    public static final List<Pair<String, String>> getPersonalInfo(HashMap<String, String> confirmData, Composer composer, int $changed) {
        composer.startReplaceableGroup(1276594925);
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_father_name, composer, 0),
                confirmData != null ? confirmData.get("father_name") : null));
        list.add(new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_birthday, composer, 0),
                confirmData != null ? confirmData.get("birthday") : null));
        list.add(new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_marital, composer, 0),
                confirmData != null ? confirmData.get("marital_status_vallue") : null));
        list.add(new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_birth_certificate_id, composer, 0),
                confirmData != null ? confirmData.get("birth_certificate_id") : null));
        list.add(new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_national_code, composer, 0),
                confirmData != null ? confirmData.get("national_code") : null));
        list.add(new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_birth_certificate_place, composer, 0),
                confirmData != null ? confirmData.get("birth_certificate_place") : null));
        composer.endReplaceableGroup();
        return list;
    }

    /**
     * A single row for the license type, read from "license_type_vallue".
     */
    @Composable
    public static final Pair<String, String> getTypeLicenseData(HashMap<String, String> confirmData, Composer composer, int $changed) {
        composer.startReplaceableGroup(1200502198);
        Pair<String, String> titleAndValue = new Pair<>(
                StringResources_androidKt.stringResource(R.string.singup_confirm_title_license_type, composer, 0),
                confirmData != null ? confirmData.get("license_type_vallue") : null);
        composer.endReplaceableGroup();
        return titleAndValue;
    }
}
