// Part of the replacement of the app's backend for local runs and tests: the signed-in driver's
// profile (the one the sign-in made, as the boot config also gives it) and the choices of the
// profile forms (data/profile_config.json, with production years up to this year).
package backend

import java.time.Year

internal fun Backend.profileApi() {
    route("GET", "v4/driver/profile", Auth.REQUIRED) { call ->
        val profile = call.me.profile
        mapOf("status" to 200, "data" to mapOf("id" to profile.get("id").asString, "profile" to profile))
    }
    route("GET", "v3/driver/profile/config", Auth.REQUIRED) {
        val config = read("profile_config.json").asJsonObject.apply {
            addProperty("maximum_production_year", Year.now().value)
        }
        mapOf("status" to 200, "data" to mapOf("config" to config))
    }
}
