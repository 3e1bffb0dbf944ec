/*
 * Converts Azure face-analyzer liveness results into the app's own model types, so the rest of the
 * code never depends on the library enums. Each library constant maps one-to-one onto the constant
 * of the same name. Any unlisted value ends in NoWhenBranchMatchedException, and a null argument
 * is rejected by the Kotlin intrinsics check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.galdeto.faceid.data.dataSource.model.local.livenessModels.LivenessFailureReasonInfo;
import app.galdeto.faceid.data.dataSource.model.local.livenessModels.LivenessStatusInfo;

import com.azure.android.ai.vision.faceanalyzer.LivenessFailureReason;
import com.azure.android.ai.vision.faceanalyzer.LivenessResult;
import com.azure.android.ai.vision.faceanalyzer.LivenessStatus;

import kotlin.NoWhenBranchMatchedException;

public final class LivenessMapper {
    public static final LivenessResultInfo mapToLivenessResultInfo(final LivenessResult result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        // Both calls share one name and are overloads: the first takes the status and the second
        // takes the failure reason, resolved by argument type.
        return new LivenessResultInfo(result.getResultId(), LivenessMapper.mapToLivenessFailureReasonInfo(result.getLivenessStatus()), LivenessMapper.mapToLivenessFailureReasonInfo(result.getLivenessFailureReason()));
    }

    /**
     * Despite the name, this overload maps a LivenessStatus to a LivenessStatusInfo.
     */
    public static final LivenessStatusInfo mapToLivenessFailureReasonInfo(final LivenessStatus $this$mapToLivenessFailureReasonInfo) {
        // The label names the receiver because these were Kotlin extension functions, and a null
        // argument throws here.
        Intrinsics.checkNotNullParameter($this$mapToLivenessFailureReasonInfo, "<this>");
        switch ($this$mapToLivenessFailureReasonInfo) {
            case NOT_COMPUTED: {
                return LivenessStatusInfo.NOT_COMPUTED;
            }
            case FAILED: {
                return LivenessStatusInfo.FAILED;
            }
            case LIVE: {
                return LivenessStatusInfo.LIVE;
            }
            case SPOOF: {
                return LivenessStatusInfo.SPOOF;
            }
            case COMPLETED_RESULT_QUERYABLE_FROM_SERVICE: {
                return LivenessStatusInfo.COMPLETED_RESULT_QUERYABLE_FROM_SERVICE;
            }
            // Any status not matched above fails loudly instead of being mapped to a default.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Maps the reason a liveness check failed. NONE passes through for results that did not fail.
     */
    public static final LivenessFailureReasonInfo mapToLivenessFailureReasonInfo(final LivenessFailureReason $this$mapToLivenessFailureReasonInfo) {
        Intrinsics.checkNotNullParameter($this$mapToLivenessFailureReasonInfo, "<this>");
        switch ($this$mapToLivenessFailureReasonInfo) {
            case NONE: {
                return LivenessFailureReasonInfo.NONE;
            }
            case FACE_MOUTH_REGION_NOT_VISIBLE: {
                return LivenessFailureReasonInfo.FACE_MOUTH_REGION_NOT_VISIBLE;
            }
            case FACE_EYE_REGION_NOT_VISIBLE: {
                return LivenessFailureReasonInfo.FACE_EYE_REGION_NOT_VISIBLE;
            }
            case EXCESSIVE_IMAGE_BLUR_DETECTED: {
                return LivenessFailureReasonInfo.EXCESSIVE_IMAGE_BLUR_DETECTED;
            }
            case EXCESSIVE_FACE_BRIGHTNESS: {
                return LivenessFailureReasonInfo.EXCESSIVE_FACE_BRIGHTNESS;
            }
            case FACE_WITH_MASK_DETECTED: {
                return LivenessFailureReasonInfo.FACE_WITH_MASK_DETECTED;
            }
            case ACTION_NOT_PERFORMED: {
                return LivenessFailureReasonInfo.ACTION_NOT_PERFORMED;
            }
            case TIMED_OUT: {
                return LivenessFailureReasonInfo.TIMED_OUT;
            }
            case ENVIRONMENT_NOT_SUPPORTED: {
                return LivenessFailureReasonInfo.ENVIRONMENT_NOT_SUPPORTED;
            }
            case FACE_TRACKING_FAILED: {
                return LivenessFailureReasonInfo.FACE_TRACKING_FAILED;
            }
            case UNEXPECTED_CLIENT_ERROR: {
                return LivenessFailureReasonInfo.UNEXPECTED_CLIENT_ERROR;
            }
            case UNEXPECTED_SERVER_ERROR: {
                return LivenessFailureReasonInfo.UNEXPECTED_SERVER_ERROR;
            }
            case UNEXPECTED: {
                return LivenessFailureReasonInfo.UNEXPECTED;
            }
            // Any failure reason not listed above fails loudly instead of being mapped to a
            // default.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
