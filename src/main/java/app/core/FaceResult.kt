package app.core

/** What the backend answers for a selfie (and a restarted scan): its file code and the scan's token. */
data class FaceResult(
    val code: String,
    val livenessToken: String,
    val image: String,
)

fun LivenessVerify.toVerifyResult(): FaceResult = FaceResult(code = code, livenessToken = livenessToken, image = image)
