// Part of the replacement of the app's backend for local runs and tests: driver sign-up. GET
// public/config serves the signup's choices (data/promoter_config.json); POST drivers/sign-up
// keeps the new driver's request in Backend.signups when its needed fields are there and well
// formed, and answers with the request's tracking number.
package backend

import com.google.gson.JsonObject

/** The fields a sign-up request must hold, with the rule each must pass. */
private val signupRules = mapOf(
    "first_name" to Regex(".+"),
    "last_name" to Regex(".+"),
    "national_code" to Regex("[0-9]{10}"),
    "cellphone" to Regex("[0-9+]{10,14}"),
    "city" to Regex(".+"),
    "vehicle_model" to Regex(".+"),
    "license_type" to Regex(".+"),
)

internal fun Backend.signupApi() {
    route("GET", "public/config") { read("promoter_config.json") }
    route("POST", "drivers/sign-up") { call ->
        signupRules.forEach { (key, rule) ->
            if (!rule.matches(call.str(key).orEmpty())) throw Fail(400, message = "$key is missing or malformed")
        }
        val nationalCode = call.str("national_code")
        if (signups.any { it.get("national_code")?.asString == nationalCode }) {
            throw Fail(409, message = "a request with this national code is already under review")
        }
        signups += call.body
        JsonObject().apply { addProperty("message", "Your request is registered under number ${signups.size}. We will call you soon.") }
    }
}
