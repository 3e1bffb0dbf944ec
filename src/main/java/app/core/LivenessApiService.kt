package app.core

/** The backend's side of a live face scan: its result (face/liveness-check) and a new scan (face/liveness-restart). */
interface LivenessApiService {
    suspend fun livenessCheck(code: String): LivenessCheckResult

    suspend fun livenessRestart(code: String): FaceResult
}
