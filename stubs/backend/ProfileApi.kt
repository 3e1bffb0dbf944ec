// Part of the replacement of the app's backend for local runs and tests: the signed-in driver's
// profile (the one the sign-in made, as the boot config also gives it) and the choices of the
// profile forms (data/profile_config.json, with production years up to this year); the profile's
// edits: the phone number (a code is issued to the new number and checked), the vehicle and the
// documents change requests with their photos (multipart uploads, served back to the driver), and
// the petrol form. A change request waits for review; reviewProfileRequest decides it.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.Year
import java.util.Locale
import java.util.WeakHashMap
import kotlin.random.Random

/** The edits the replacement keeps for each driver of a backend. */
private class ProfileEdits {
    /** The driver's last vehicle (type 1) and documents (type 2) change requests. */
    val requests = mutableMapOf<Pair<Int, Int>, JsonObject>()

    /** The photos each driver sent, by their key in the next request (card_front, ...). */
    val drafts = mutableMapOf<Pair<Int, Int>, MutableMap<String, Int>>()

    /** The photos' bytes and type, by id, and their owner. */
    val files = mutableListOf<Triple<Int, String, ByteArray>>()

    /** The new phone number each driver asked a code for. */
    val pendingPhones = mutableMapOf<Int, String>()
}

private val edits = WeakHashMap<Backend, ProfileEdits>()

private val Backend.profileEdits: ProfileEdits
    get() = synchronized(edits) { edits.getOrPut(this) { ProfileEdits() } }

private const val VEHICLE = 1
private const val DOCUMENTS = 2
private const val MAX_PHOTO_BYTES = 5 * 1024 * 1024
private val DOCUMENT_PHOTOS = mapOf(
    "card_front" to "cardFrontImageURL", "card_back" to "cardBackImageURL",
    "driving_licence" to "drivingLicenceImageURL", "insurance_card" to "insuranceCardImageURI",
)
private val REQUIRED_DOCUMENTS = listOf("card_front", "card_back", "driving_licence")

internal fun Backend.profileApi() {
    route("GET", "v4/driver/profile", Auth.REQUIRED) { call ->
        // A profile is approved unless it was marked otherwise (is_profile_approved false: the app
        // then asks for the petrol form, whose details approve it).
        val profile = call.me.profile.deepCopy().apply { if (!has("is_profile_approved")) addProperty("is_profile_approved", true) }
        mapOf("status" to 200, "data" to mapOf("id" to profile.get("id").asString, "profile" to profile))
    }
    route("GET", "v3/driver/profile/config", Auth.REQUIRED) {
        mapOf("status" to 200, "data" to mapOf("config" to profileConfig()))
    }
    route("POST", "v3/driver/profile", Auth.REQUIRED) { call -> updatePetrol(call) }

    route("PUT", "dp/v1/driver/phone", Auth.REQUIRED) { call ->
        val phone = call.str("cellphone").orEmpty()
        if (!phone.matches(Regex("\\+964[0-9]{10}"))) throw Fail(400, message = "the phone number is not valid")
        if (drivers[phone]?.let { it !== call.me } == true) throw Fail(400, message = "the phone number belongs to another driver")
        val code = "%06d".format(Locale.ROOT, Random.nextInt(1_000_000))
        otps[phone] = Otp(code, System.currentTimeMillis() + OTP_TTL_SECONDS * 1000)
        profileEdits.pendingPhones[call.me.id] = phone
        Reply(mapOf("status" to 200, "data" to mapOf("ttl" to OTP_TTL_SECONDS)), headers = mapOf("X-Verify-Code" to code))
    }
    route("POST", "dp/v1/driver/phone/otp", Auth.REQUIRED) { call ->
        val phone = profileEdits.pendingPhones[call.me.id] ?: throw Fail(400, message = "no phone number change was asked for")
        val otp = otps[phone]
        if (otp == null || otp.expires < System.currentTimeMillis() || otp.code != call.str("code")) {
            throw Fail(400, message = "the code is wrong or expired")
        }
        otps.remove(phone)
        profileEdits.pendingPhones.remove(call.me.id)
        drivers.remove(call.me.profile.getAsJsonObject("personal_info").get("cellphone").asString)
        drivers[phone] = call.me
        call.me.profile.getAsJsonObject("personal_info").addProperty("cellphone", phone)
        mapOf("status" to 200, "data" to JsonObject())
    }

    route("GET", "dp/v1/driver/requests/types/{type}", Auth.REQUIRED) { call ->
        val type = call.params["type"]?.toIntOrNull()?.takeIf { it == VEHICLE || it == DOCUMENTS } ?: throw Fail(404, message = "no such request type")
        val request = profileEdits.requests[call.me.id to type] ?: JsonObject().apply { addProperty("status", "noting") }
        mapOf("status" to 200, "data" to mapOf("request" to request))
    }
    route("POST", "dp/v1/driver/vehicle/documents", Auth.REQUIRED) { call -> upload(call, VEHICLE) }
    route("POST", "dp/v1/driver/documents", Auth.REQUIRED) { call -> upload(call, DOCUMENTS) }
    route("PUT", "dp/v1/driver/vehicle", Auth.REQUIRED) { call -> requestVehicleChange(call) }
    route("PUT", "dp/v1/driver/documents", Auth.REQUIRED) { call ->
        val photos = draft(call.me, DOCUMENTS)
        REQUIRED_DOCUMENTS.firstOrNull { it !in photos }?.let { throw Fail(400, message = "the photo $it is missing") }
        val payload = JsonObject().apply { photos.forEach { (key, id) -> addProperty(DOCUMENT_PHOTOS.getValue(key), fileUrl(call, id)) } }
        submit(call.me, DOCUMENTS, payload)
    }
    route("GET", "dp/v1/driver/files/{id}", Auth.REQUIRED) { call ->
        val file = call.params["id"]?.toIntOrNull()?.let { profileEdits.files.getOrNull(it) }?.takeIf { it.first == call.me.id }
            ?: throw Fail(404, message = "no such file")
        Reply(file.third, headers = mapOf("Content-Type" to file.second))
    }
}

/** The forms' choices, with production years up to this year. */
private fun Backend.profileConfig(): JsonObject =
    read("profile_config.json").asJsonObject.apply { addProperty("maximum_production_year", Year.now().value) }

/** A photo of the vehicle card or of a document, kept for the next change request. */
private fun Backend.upload(call: Call, type: Int): Any {
    if (profileEdits.requests[call.me.id to type]?.get("status")?.asString == "pending") {
        throw Fail(400, 1150, "a change request is waiting for review")
    }
    val parts = multipart(call)
    val key = parts["type"]?.second?.toString(Charsets.UTF_8)?.trim().orEmpty()
    val allowed = if (type == VEHICLE) listOf("card_front", "card_back") else DOCUMENT_PHOTOS.keys
    if (key !in allowed) throw Fail(400, message = "unknown photo type '$key'")
    val (contentType, bytes) = parts["file"] ?: throw Fail(400, message = "the photo is missing")
    if (!contentType.startsWith("image/")) throw Fail(400, 1148, "the file is not an image")
    if (bytes.isEmpty() || bytes.size > MAX_PHOTO_BYTES) throw Fail(400, 1149, "the photo's size is not accepted")
    profileEdits.files += Triple(call.me.id, contentType.takeIf { it != "image/*" } ?: "image/png", bytes)
    draft(call.me, type)[key] = profileEdits.files.lastIndex
    return mapOf("status" to 200, "data" to JsonObject())
}

private fun Backend.requestVehicleChange(call: Call): Any {
    val body = call.body
    val config = profileConfig()
    fun choice(field: String, list: String): Int = body.get(field)?.takeIf { !it.isJsonNull }?.asInt
        ?.takeIf { id -> config.getAsJsonArray(list).any { it.asJsonObject.get("id").asInt == id } }
        ?: throw Fail(400, message = "the $field is not one of the choices")
    val model = choice("model", "models")
    val color = choice("color", "colors")
    val fuelType = choice("fuel_type", "fuel_type")
    val year = body.get("production_year")?.takeIf { !it.isJsonNull }?.asInt
        ?.takeIf { it in config.get("minimum_production_year").asInt..config.get("maximum_production_year").asInt }
        ?: throw Fail(400, message = "the production year is not accepted")
    val vin = body.get("vin")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.matches(Regex("[a-zA-Z0-9]{17}")) }
        ?: throw Fail(400, message = "the VIN must be 17 letters or digits")
    val plate = body.getAsJsonObject("plate_number") ?: throw Fail(400, message = "the plate is missing")
    val photos = draft(call.me, VEHICLE)
    listOf("card_front", "card_back").firstOrNull { it !in photos }?.let { throw Fail(400, message = "the photo $it is missing") }
    val zone = plate.get("zone")?.asInt ?: 0
    val payload = JsonObject().apply {
        add("plate_number", JsonObject().apply {
            // Normal plates are type 1; free-zone plates keep their zone (1000s old, 2000s new).
            addProperty("type", if (zone >= 1000) zone else 1)
            add("character", plate.get("character"))
            add("part_a", plate.get("part_a"))
            add("part_b", plate.get("part_b"))
            add("iran_id", plate.get("iran_id"))
        })
        addProperty("model", model)
        addProperty("color", color)
        addProperty("production_year", year)
        addProperty("fuel_type", fuelType)
        addProperty("vin", vin)
        addProperty("card_front", fileUrl(call, photos.getValue("card_front")))
        addProperty("card_back", fileUrl(call, photos.getValue("card_back")))
    }
    return submit(call.me, VEHICLE, payload)
}

/** A change request waits for review; its photos are used up. */
private fun Backend.submit(driver: Driver, type: Int, payload: JsonObject): Any {
    if (profileEdits.requests[driver.id to type]?.get("status")?.asString == "pending") {
        throw Fail(400, 1150, "a change request is waiting for review")
    }
    profileEdits.requests[driver.id to type] = JsonObject().apply {
        addProperty("status", "pending")
        add("payload", payload)
        add("notes", JsonArray())
    }
    profileEdits.drafts.remove(driver.id to type)
    return mapOf("status" to 200, "data" to JsonObject())
}

/**
 * Reviews the driver's pending change request of [type] (1 vehicle, 2 documents): an accepted
 * vehicle request becomes the profile's vehicle; a rejected one keeps [notes] (field to note).
 */
fun Backend.reviewProfileRequest(driver: Driver, type: Int, accept: Boolean, notes: Map<String, String> = emptyMap()) = synchronized(this) {
    val request = profileEdits.requests[driver.id to type] ?: throw IllegalStateException("no request to review")
    request.addProperty("status", if (accept) "accepted" else "rejected")
    request.add("notes", JsonArray().apply {
        notes.forEach { (field, note) -> add(JsonObject().apply { addProperty("field", field); addProperty("note", note) }) }
    })
    if (accept && type == VEHICLE) {
        val payload = request.getAsJsonObject("payload")
        val config = profileConfig()
        fun named(list: String, field: String): JsonElement =
            config.getAsJsonArray(list).first { it.asJsonObject.get("id").asInt == payload.get(field).asInt }
        val vehicle = driver.profile.getAsJsonObject("vehicle_info") ?: JsonObject().also { driver.profile.add("vehicle_info", it) }
        vehicle.add("model", named("models", "model"))
        vehicle.add("color", named("colors", "color"))
        vehicle.add("fuel_type", named("fuel_type", "fuel_type"))
        vehicle.addProperty("production_year", payload.get("production_year").asString)
        vehicle.addProperty("vin", payload.get("vin").asString)
    }
}

/** The petrol form: the licence and the insurance go into the profile. */
private fun Backend.updatePetrol(call: Call): Any {
    val body = call.body
    fun text(field: String, regex: String) = body.get(field)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.matches(Regex(regex)) }
        ?: throw Fail(400, message = "the $field is not valid")
    fun date(field: String) = runCatching { LocalDate.parse(body.get(field).asString).toString() }.getOrNull()
        ?: throw Fail(400, message = "the $field is not a date")
    val licenseNumber = text("driving_license_number", "[0-9]{10}")
    val vin = text("vehicle_serial_number", "[a-zA-Z0-9]{17}")
    val insuranceCode = text("insurance_code", "[0-9]{11}")
    val config = profileConfig()
    val validity = body.get("driving_validity")?.takeIf { !it.isJsonNull }?.asInt
        ?.takeIf { v -> config.getAsJsonArray("validity").any { it.asInt == v } } ?: throw Fail(400, message = "the licence validity is not one of the choices")
    val licenseType = body.get("driving_type")?.takeIf { !it.isJsonNull }?.asInt
        ?.let { id -> config.getAsJsonArray("types").firstOrNull { it.asJsonObject.get("id").asInt == id } }
        ?: throw Fail(400, message = "the licence type is not one of the choices")
    val profile = call.me.profile
    profile.add("license", JsonObject().apply {
        addProperty("number", licenseNumber.toLong())
        addProperty("valid_for", validity)
        addProperty("issuance_date", date("driving_issue_date"))
        add("type", JsonObject().apply { add("id", licenseType.asJsonObject.get("id")); add("name", licenseType.asJsonObject.get("value")) })
    })
    val vehicle = profile.getAsJsonObject("vehicle_info") ?: JsonObject().also { profile.add("vehicle_info", it) }
    vehicle.addProperty("vin", vin)
    vehicle.add("insurance", JsonObject().apply {
        addProperty("number", insuranceCode.toLong())
        addProperty("expiration", date("insurance_date"))
    })
    profile.addProperty("is_profile_approved", true)
    return mapOf("status" to 200, "data" to JsonObject())
}

private fun Backend.draft(driver: Driver, type: Int) = profileEdits.drafts.getOrPut(driver.id to type) { mutableMapOf() }

/** Where the driver's app loads a photo from: this server, as the app reached it. */
private fun fileUrl(call: Call, id: Int) = "http://${call.header("Host")}/dp/v1/driver/files/$id"

/** The parts of a multipart form by name: their content type and bytes. */
internal fun multipart(call: Call): Map<String, Pair<String, ByteArray>> {
    val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        ?.takeIf { it.isNotEmpty() } ?: throw Fail(400, message = "not a multipart form")
    // ISO-8859-1 keeps every byte as one char, so the parts' bytes come back unchanged.
    val text = String(call.raw, Charsets.ISO_8859_1)
    return text.split("--$boundary").mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val type = Regex("(?i)content-type:\\s*(\\S+)").find(head)?.groupValues?.get(1) ?: "text/plain"
        name to (type to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }.toMap()
}
