// Part of the replacement of the app's backend for local runs and tests: what the app asks while
// it starts. The boot config (data/config.json, plus the signed-in driver's profile, ban state and
// real-time broker), the Turing report, the ban records, the about text (data/about.txt) and the UI text dictionary
// (data/dictionary.json: English texts by module, served for the locale the app asks for).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant

internal fun Backend.rootApi() {
    route("POST", "v3/driver/config", Auth.OPTIONAL) { call ->
        val bans = call.driver?.activeBans().orEmpty()
        bans.firstOrNull { it.type == 0 }?.let { throw Fail(403, 1035, it.reason) }
        config.deepCopy().apply {
            call.driver?.let { driver ->
                add("profile", driver.profile)
                addProperty("is_ban", bans.isNotEmpty())
                addProperty("ban_msg", bans.firstOrNull()?.reason.orEmpty())
                add("real-time", realTime(driver))
                dashboardConfig(driver, this)
            }
        }
    }
    route("POST", "v2/driver/turing", Auth.OPTIONAL) { call ->
        turingReports += call.driver to call.body
        JsonObject()
    }
    // In the driver API's envelope {"status": ..., "data": ...}, as the app reads its BaseResponse answers.
    route("GET", "ub/api/v1/drivers/records", Auth.REQUIRED) { call ->
        mapOf("status" to 200, "data" to mapOf("banning_records" to call.me.activeBans().map {
            mapOf(
                "reason_id" to it.reasonId, "reason" to it.reason, "deactivation_type" to it.type,
                "until" to it.until?.times(1_000_000), "guide_url" to it.guideUrl,
            )
        }))
    }
    route("GET", "v2/driver/about", Auth.OPTIONAL) {
        mapOf("about_content" to data.resolve("about.txt").readText().trim())
    }
    route("GET", "v2/driver/i18n/dehkhoda/v1/messages", Auth.OPTIONAL) { call ->
        val dictionary = config.getAsJsonObject("dictionary")
        val name = dictionary.get("name").asString
        val texts = read("dictionary.json").asJsonObject
        // The app keeps what it gets under the locale it asked for (its language in Accept-Language).
        val locales = call.header("Accept-Language")?.substringBefore(',')?.substringBefore('-')?.trim()?.lowercase()
            ?.let { listOf(it) } ?: texts.getAsJsonArray("locales").map { it.asString }
        val time = Instant.now().toString()
        val messages = JsonArray()
        fun add(key: String, value: String) = messages.add(JsonObject().apply {
            addProperty("id", messages.size() + 1)
            addProperty("key", key)
            addProperty("value", value)
            addProperty("dictionary_id", 1)
            addProperty("min_version", 0)
            addProperty("max_version", dictionary.get("version").asInt)
            addProperty("created_at", time)
            addProperty("updated_at", time)
        })
        if (call.query["dictionary"] == name) for (locale in locales) {
            for ((module, entries) in texts.getAsJsonObject("modules").entrySet()) {
                for ((key, value) in entries.asJsonObject.entrySet()) {
                    val prefix = "$name.$locale.$module.$key"
                    // A list of texts goes out as key_0, key_1, ...
                    if (value.isJsonArray) value.asJsonArray.forEachIndexed { i, v -> add("${prefix}_$i", v.asString) }
                    else add(prefix, value.asString)
                }
            }
        }
        mapOf("messages" to messages)
    }
}
