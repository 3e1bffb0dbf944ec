package app.core

/** The backend's answer to a scan check, as the network reads it. */
typealias LivenessCheckResult2 = LivenessCheckResultLocal

fun LivenessCheckResult2.toLivenessCheckResult(): LivenessCheckResult = LivenessCheckResult(verified = verified, needManual = needManual)
