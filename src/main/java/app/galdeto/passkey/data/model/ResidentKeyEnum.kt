/*
 * Resident-key options, each holding the lowercase string that WebAuthn uses for it.
 */
package app.galdeto.passkey.data.model

enum class ResidentKeyEnum(val value: String) {
    RESIDENT_KEY_DISCOURAGED("discouraged"),
    RESIDENT_KEY_REQUIRED("required"),
    RESIDENT_KEY_PREFERRED("preferred")
}
