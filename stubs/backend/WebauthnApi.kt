// Part of the replacement of the app's backend for local runs and tests: passkeys (WebAuthn).
// register/init issues a challenge to the signed-in driver; register/verify takes the new passkey
// only for that challenge (clientDataJSON), this relying party and an ES256 key in the attestation
// ("none" format), and keeps its public key. login/init issues a challenge for a number's passkeys;
// login/verify checks the challenge, the credential and its signature, then grants tokens. Transports
// go by the names of the app's Transport enum (INTERNAL).
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.util.Base64

/**
 * Takes passkeys and checks logins by the challenge issued to the driver or number, the hash of
 * RP_ID and, at login, an ES256 signature; unlike a WebAuthn relying party, it never checks
 * clientDataJSON's origin, the user-present or user-verified flags, or the attestation format and
 * statement.
 */
const val RP_ID = "localhost"

/** A passkey the server took: its id (base64url), owner's number and ES256 public key. */
class Passkey(val id: String, val phone: String, val x: ByteArray, val y: ByteArray, var signCount: Long = 0)

private val b64 = Base64.getUrlEncoder().withoutPadding()
private fun unb64(text: String?): ByteArray = Base64.getUrlDecoder().decode(text ?: throw Fail(400, message = "missing value"))
private fun sha256(data: ByteArray) = MessageDigest.getInstance("SHA-256").digest(data)
private fun newChallenge() = b64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) })

internal fun Backend.webauthnApi() {
    val registerChallenges = mutableMapOf<Int, String>()
    val loginChallenges = mutableMapOf<String, String>()

    fun clientData(response: JsonObject?, type: String): JsonObject {
        val data = JsonParser.parseString(String(unb64(response?.get("clientDataJSON")?.asString))).asJsonObject
        if (data.get("type")?.asString != type) throw Fail(400, message = "not a $type answer")
        return data
    }

    route("POST", "drivers/webauthn/register/init", Auth.REQUIRED) { call ->
        val challenge = newChallenge()
        registerChallenges[call.me.id] = challenge
        mapOf("status" to 200, "data" to mapOf("publicKey" to mapOf(
            "rp" to mapOf("id" to RP_ID, "name" to "Driver"),
            "user" to mapOf("id" to b64.encodeToString(call.me.id.toString().toByteArray()), "name" to call.me.phone, "displayName" to call.me.phone),
            "challenge" to challenge,
            "pubKeyCredParams" to listOf(mapOf("type" to "public-key", "alg" to -7)),
            "timeout" to 60,
            "authenticatorSelection" to mapOf(
                "authenticatorAttachment" to "platform", "requireResidentKey" to false,
                "residentKey" to "preferred", "userVerification" to "required",
            ),
            "attestation" to "none",
        )))
    }
    route("POST", "drivers/webauthn/register/verify", Auth.REQUIRED) { call ->
        val response = call.body.getAsJsonObject("response")
        val challenge = clientData(response, "webauthn.create").get("challenge")?.asString
        if (challenge == null || registerChallenges.remove(call.me.id) != challenge) throw Fail(400, message = "unknown challenge")
        val attestation = Cbor(unb64(response.get("attestationObject")?.asString)).read() as Map<*, *>
        val authData = attestation["authData"] as? ByteArray ?: throw Fail(400, message = "no authenticator data")
        if (!authData.copyOfRange(0, 32).contentEquals(sha256(RP_ID.toByteArray()))) throw Fail(400, message = "another relying party")
        if (authData[32].toInt() and 0x40 == 0) throw Fail(400, message = "no credential in the attestation")
        val idLength = (authData[53].toInt() and 0xff shl 8) or (authData[54].toInt() and 0xff)
        val id = authData.copyOfRange(55, 55 + idLength)
        if (b64.encodeToString(id) != call.str("rawId")?.trimEnd('=')) throw Fail(400, message = "the credential id does not match")
        val key = Cbor(authData.copyOfRange(55 + idLength, authData.size)).read() as Map<*, *>
        if (key[3L] != -7L) throw Fail(400, message = "only ES256 keys are taken")
        passkeys[b64.encodeToString(id)] = Passkey(b64.encodeToString(id), call.me.phone, key[-2L] as ByteArray, key[-3L] as ByteArray)
        mapOf("status" to 200, "data" to JsonObject())
    }
    route("POST", "drivers/webauthn/login/init") { call ->
        val phone = call.str("key_id") ?: throw Fail(400, message = "key_id missing")
        val keys = passkeys.values.filter { it.phone == phone }
        if (keys.isEmpty()) throw Fail(404, message = "no passkey for this number")
        val challenge = newChallenge()
        loginChallenges[phone] = challenge
        mapOf("status" to 200, "data" to mapOf("publicKey" to mapOf(
            "rpId" to RP_ID,
            "challenge" to challenge,
            "userVerification" to "required",
            "allowCredentials" to keys.map { mapOf("type" to "public-key", "id" to it.id, "transports" to listOf("INTERNAL")) },
            "timeout" to 60,
            "extensions" to mapOf("exampleExtension" to ""),
        )))
    }
    route("POST", "drivers/webauthn/login/verify") { call ->
        val passkey = passkeys[call.str("id")?.trimEnd('=')] ?: throw Fail(401, message = "unknown passkey")
        val response = call.body.getAsJsonObject("response")
        val clientDataBytes = unb64(response?.get("clientDataJSON")?.asString)
        val challenge = clientData(response, "webauthn.get").get("challenge")?.asString
        if (challenge == null || loginChallenges[passkey.phone] != challenge) throw Fail(401, message = "unknown challenge")
        val authData = unb64(response.get("authenticatorData")?.asString)
        if (!authData.copyOfRange(0, 32).contentEquals(sha256(RP_ID.toByteArray()))) throw Fail(401, message = "another relying party")
        val verifier = Signature.getInstance("SHA256withECDSA")
        verifier.initVerify(publicKey(passkey))
        verifier.update(authData)
        verifier.update(sha256(clientDataBytes))
        if (!verifier.verify(unb64(response.get("signature")?.asString))) throw Fail(401, message = "bad signature")
        val count = ((authData[33].toLong() and 0xff) shl 24) or ((authData[34].toLong() and 0xff) shl 16) or
            ((authData[35].toLong() and 0xff) shl 8) or (authData[36].toLong() and 0xff)
        if (count != 0L && count <= passkey.signCount) throw Fail(401, message = "the passkey's counter went back")
        passkey.signCount = count
        loginChallenges.remove(passkey.phone)
        issueTokens(driver(passkey.phone))
    }
}

private fun publicKey(passkey: Passkey) = KeyFactory.getInstance("EC").generatePublic(
    ECPublicKeySpec(ECPoint(BigInteger(1, passkey.x), BigInteger(1, passkey.y)), p256),
)

private val p256: ECParameterSpec by lazy {
    java.security.AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec("secp256r1")) }
        .getParameterSpec(ECParameterSpec::class.java)
}

/** Reads the CBOR items of WebAuthn: integers, byte and text strings, arrays and maps. */
private class Cbor(bytes: ByteArray) {
    private val input = ByteArrayInputStream(bytes)

    /**
     * Reads only CBOR major types 0 to 5 with arguments of up to four bytes and raises 400 on the
     * rest, unlike full CBOR, which also has eight-byte arguments, indefinite lengths, tags,
     * floats and simple values such as true and false.
     */
    fun read(): Any? {
        val first = input.read()
        val major = first shr 5
        val value = when (val info = first and 0x1f) {
            in 0..23 -> info.toLong()
            24 -> input.read().toLong()
            25 -> (input.read().toLong() shl 8) or input.read().toLong()
            26 -> (0 until 4).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
            else -> throw Fail(400, message = "unsupported CBOR")
        }
        return when (major) {
            0 -> value
            1 -> -1 - value
            2 -> input.readNBytes(value.toInt())
            3 -> String(input.readNBytes(value.toInt()))
            4 -> (0 until value).map { read() }
            5 -> (0 until value).associate { read() to read() }
            else -> throw Fail(400, message = "unsupported CBOR")
        }
    }
}
