package app.core

import app.galdeto.faceid.data.dataSource.model.local.livenessModels.LivenessFailureReasonInfo
import app.galdeto.faceid.data.dataSource.model.local.livenessModels.LivenessStatusInfo
import java.util.UUID

/** A face's liveness result in the app's terms. */
data class LivenessResultInfo(
    val resultId: UUID? = null,
    val livenessStatusInfo: LivenessStatusInfo? = null,
    val livenessFailureReasonInfo: LivenessFailureReasonInfo? = null,
)
