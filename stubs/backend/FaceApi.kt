// Part of the replacement of the app's backend for local runs and tests: the driver's face check.
// A selfie (POST face/verify) is read and judged by its light; a readable, lit one gets a file code
// and a scan token for the vision SDK, in the form the SDK's builder reads (a three-part token whose
// payload names the Face endpoint, its allowed paths and the liveness mode). The Face service the
// token names can't be reached here, so this server answers for it too (the SDK's HTTP client is
// sent here by the driver.backend.url setting): a scan session starts for a token it issued, and
// the scan's frame is judged live when it is lit and shows detail (a flat picture is a spoof). The
// app then asks for the scan's result (liveness-check) or for a new scan (liveness-restart, three
// at most for a selfie). requestFaceCheck sends the event that asks the driver's app for a check.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.util.Base64
import java.util.UUID
import java.util.WeakHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlin.math.sqrt

/** One selfie's check: its file code, its scan token, its restarts, and the last scan's decision. */
private class FaceCheck(val code: String, val token: String, val restarts: Int = 0) {
    var sessionStarted = false
    var decision: String? = null
}

private val faceChecks = WeakHashMap<Backend, MutableMap<String, Pair<Driver, FaceCheck>>>()
private val Backend.checks get() = synchronized(faceChecks) { faceChecks.getOrPut(this) { mutableMapOf() } }

private const val FACE_ENDPOINT = "https://face-check.cognitiveservices.azure.com"
private const val FACE_PATH = "face/v1.1-preview.1"
private const val MAX_RESTARTS = 3
private const val DARK = 40
private const val FLAT = 8.0
private val signingKey = UUID.randomUUID().toString().toByteArray()

/** Asks the driver's app for a face check (the realtime event the app answers with the check). */
fun Backend.requestFaceCheck(driver: Driver): String = sendEvent(driver, "need_face_recognition", mapOf("reason" to "face_check"))

internal fun Backend.faceApi() {
    route("POST", "v2/driver/face/verify", Auth.REQUIRED) { call ->
        val image = multipart(call)["image"]?.second ?: throw Fail(400, 1006, "No photo was sent")
        val picture = ImageIO.read(ByteArrayInputStream(image)) ?: throw Fail(422, 1006, "The photo could not be read")
        val luma = IntArray(picture.width * picture.height) { i ->
            val rgb = picture.getRGB(i % picture.width, i / picture.width)
            ((rgb shr 16 and 0xff) * 299 + (rgb shr 8 and 0xff) * 587 + (rgb and 0xff) * 114) / 1000
        }
        if (luma.average() < DARK) throw Fail(422, 1006, "Your face can't be seen. Find more light and take the photo again.")
        issue(call.me, 0)
    }
    route("GET", "v2/driver/face/liveness-check/{code}", Auth.REQUIRED) { call ->
        val check = check(call)
        mapOf("status" to 200, "data" to mapOf("verified" to (check.decision == "realface"), "need_manual" to false))
    }
    route("GET", "v2/driver/face/liveness-restart/{code}", Auth.REQUIRED) { call ->
        val check = check(call)
        if (check.restarts >= MAX_RESTARTS) throw Fail(429, 1040, "Too many attempts. Try the face check again later.")
        checks.remove(check.code)
        issue(call.me, check.restarts + 1)
    }

    // The Face service the scan tokens name.
    route("POST", "$FACE_PATH/session/start") { call ->
        val check = session(call)
        check.sessionStarted = true
        Reply(mapOf("sessionId" to check.code), headers = mapOf("apim-request-id" to UUID.randomUUID().toString()))
    }
    route("POST", "$FACE_PATH/detectLiveness/singleModal") { call ->
        val check = session(call)
        if (!check.sessionStarted) throw Fail(400, message = "No session was started for this token")
        val parts = multipart(call)
        val parameters = parts["Parameters"]?.second?.let { com.google.gson.JsonParser.parseString(String(it)).asJsonObject }
        val frame = parts["Content"]?.second ?: throw Fail(400, message = "No frame was sent")
        val size = ((parameters?.get("width")?.asInt ?: 0) * (parameters?.get("height")?.asInt ?: 0))
            .takeIf { it in 1..frame.size } ?: frame.size
        val luma = DoubleArray(size) { (frame[it].toInt() and 0xff).toDouble() }
        val mean = luma.average()
        val spread = sqrt(luma.sumOf { (it - mean) * (it - mean) } / luma.size.coerceAtLeast(1))
        check.decision = when {
            mean < DARK -> "uncertain"
            spread < FLAT -> "spoofface"
            else -> "realface"
        }
        Reply(
            mapOf("livenessDecision" to check.decision, "modelVersionUsed" to "stand-in"),
            headers = mapOf("apim-request-id" to UUID.randomUUID().toString()),
        )
    }
}

/** A new check for the driver's selfie: its file code and scan token, as the app reads them. */
private fun Backend.issue(driver: Driver, restarts: Int): Map<String, Any> {
    val code = UUID.randomUUID().toString()
    val check = FaceCheck(code, token(code), restarts)
    checks[code] = driver to check
    return mapOf("status" to 200, "data" to mapOf("liveness_token" to check.token, "image" to "", "code" to code))
}

private fun Backend.check(call: Call): FaceCheck {
    val (owner, check) = checks[call.params["code"]] ?: throw Fail(404, message = "no face check ${call.params["code"]}")
    if (owner != call.me) throw Fail(404, message = "no face check ${call.params["code"]}")
    return check
}

/** The check whose scan token the Face service call carries. */
private fun Backend.session(call: Call): FaceCheck {
    val token = call.header("Authorization")?.substringAfter(' ')?.trim()
    return checks.values.firstOrNull { it.second.token == token }?.second ?: throw Fail(401, message = "invalid scan token")
}

/** A scan token for the file [code]: header, payload and signature, each in Base64, joined by dots. */
private fun token(code: String): String {
    fun encode(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)
    val paths = JsonArray().apply {
        listOf("session/start", "detectLiveness/singleModal").forEach { add(JsonObject().apply { addProperty("path", "$FACE_PATH/$it") }) }
    }
    val face = JsonObject().apply {
        addProperty("endpoint", FACE_ENDPOINT)
        add("clientClaims", JsonObject().apply { addProperty("livenessOperationMode", "Passive") })
    }
    val payload = JsonObject().apply {
        addProperty("sid", code)
        addProperty("azure-resource-id", "face-check")
        addProperty("allowed-paths", paths.toString())
        addProperty("face", face.toString())
        addProperty("exp", System.currentTimeMillis() / 1000 + 3600)
    }
    val unsigned = encode("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + encode(payload.toString().toByteArray())
    val signature = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }.doFinal(unsigned.toByteArray())
    return unsigned + "." + encode(signature)
}
