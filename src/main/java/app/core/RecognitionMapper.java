/*
 * Converts the face analyzer's RecognitionResult into the app's RecognitionResultInfo. Identifier,
 * result id and confidence are copied, and each of the three enum fields is translated case by
 * case to the local constant with the same name. A null status, not-recognized reason or failure
 * reason stays null in the result instead of failing. A library constant with no matching case
 * reaches the default branch and throws NoWhenBranchMatchedException, so any constant added to a
 * library enum needs its own case here.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.galdeto.faceid.data.dataSource.model.local.recognizeModels.NotRecognizedInfoReason;
import app.galdeto.faceid.data.dataSource.model.local.recognizeModels.RecognitionFailureReasonInfo;
import app.galdeto.faceid.data.dataSource.model.local.recognizeModels.RecognitionStatusInfo;

import com.azure.android.ai.vision.faceanalyzer.NotRecognizedReason;
import com.azure.android.ai.vision.faceanalyzer.RecognitionFailureReason;
import com.azure.android.ai.vision.faceanalyzer.RecognitionResult;
import com.azure.android.ai.vision.faceanalyzer.RecognitionStatus;

import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

public final class RecognitionMapper {

    /**
     * Throws if recognitionResult is null. Confidence is boxed as a Float, so it is never null in
     * the result even when the enum fields are.
     */
    public static final RecognitionResultInfo mapToRecognitionResult(RecognitionResult recognitionResult) {
        RecognitionFailureReasonInfo recognitionFailureReasonInfo;
        Intrinsics.checkNotNullParameter(recognitionResult, "<this>");
        String recognizedIdentifier = recognitionResult.getRecognizedIdentifier();
        UUID resultId = recognitionResult.getResultId();
        float confidence = recognitionResult.getConfidence();
        RecognitionStatus recognitionStatus = recognitionResult.getRecognitionStatus();
        // The status is mapped only when present, because mapToRecognitionInfoStatus rejects null
        // input.
        RecognitionStatusInfo recognitionStatusInfoMapToRecognitionInfoStatus = recognitionStatus != null ? mapToRecognitionInfoStatus(recognitionStatus) : null;
        NotRecognizedReason notRecognizedReason = recognitionResult.getNotRecognizedReason();
        NotRecognizedInfoReason notRecognizedInfoReason;
        // Each of the three not-recognized reasons maps to its same-named local constant; for
        // example, TIMED_OUT becomes NotRecognizedInfoReason.TIMED_OUT.
        if (notRecognizedReason != null) {
            switch (notRecognizedReason) {
                case NONE:
                    notRecognizedInfoReason = NotRecognizedInfoReason.NONE;
                    break;
                case MAX_ATTEMPS_REACHED:
                    notRecognizedInfoReason = NotRecognizedInfoReason.MAX_ATTEMPS_REACHED;
                    break;
                case TIMED_OUT:
                    notRecognizedInfoReason = NotRecognizedInfoReason.TIMED_OUT;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            notRecognizedInfoReason = null;
        }
        RecognitionFailureReason recognitionFailureReason = recognitionResult.getRecognitionFailureReason();
        // Twelve failure reasons, NONE through UNSUPPORTED_MEDIA_TYPE, each map to their
        // same-named local constant; a null reason gives null.
        if (recognitionFailureReason != null) {
            switch (recognitionFailureReason) {
                case NONE:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.NONE;
                    break;
                case GENERIC_FAILURE:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.GENERIC_FAILURE;
                    break;
                case FACE_NOT_FRONTAL:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.FACE_NOT_FRONTAL;
                    break;
                case FACE_EYE_REGION_NOT_VISIBLE:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.FACE_EYE_REGION_NOT_VISIBLE;
                    break;
                case EXCESSIVE_FACE_BRIGHTNESS:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.EXCESSIVE_FACE_BRIGHTNESS;
                    break;
                case EXCESSIVE_IMAGE_BLUR_DETECTED:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.EXCESSIVE_IMAGE_BLUR_DETECTED;
                    break;
                case FACE_NOT_FOUND:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.FACE_NOT_FOUND;
                    break;
                case MULTIPLE_FACE_FOUND:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.MULTIPLE_FACE_FOUND;
                    break;
                case CONTENT_DECODING_ERROR:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.CONTENT_DECODING_ERROR;
                    break;
                case IMAGE_SIZE_IS_TOO_LARGE:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.IMAGE_SIZE_IS_TOO_LARGE;
                    break;
                case IMAGE_SIZE_IS_TOO_SMALL:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.IMAGE_SIZE_IS_TOO_SMALL;
                    break;
                case UNSUPPORTED_MEDIA_TYPE:
                    recognitionFailureReasonInfo = RecognitionFailureReasonInfo.UNSUPPORTED_MEDIA_TYPE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            recognitionFailureReasonInfo = null;
        }
        // The failure reason is passed before the not-recognized reason, the reverse of the order
        // they are computed above.
        return new RecognitionResultInfo(recognizedIdentifier, resultId, Float.valueOf(confidence), recognitionStatusInfoMapToRecognitionInfoStatus, recognitionFailureReasonInfo, notRecognizedInfoReason);
    }

    /**
     * Maps each of the five library statuses one-to-one to the local status of the same name. A
     * null argument fails the parameter check, and a status with no case throws
     * NoWhenBranchMatchedException.
     */
    public static final RecognitionStatusInfo mapToRecognitionInfoStatus(RecognitionStatus recognitionStatus) {
        Intrinsics.checkNotNullParameter(recognitionStatus, "<this>");
        switch (recognitionStatus) {
            case NOT_COMPUTED:
                return RecognitionStatusInfo.NOT_COMPUTED;
            case FAILED:
                return RecognitionStatusInfo.FAILED;
            case NOT_RECOGNIZED:
                return RecognitionStatusInfo.NOT_RECOGNIZED;
            case RECOGNIZED:
                return RecognitionStatusInfo.RECOGNIZED;
            case COMPLETED_RESULT_QUERYABLE_FROM_SERVICE:
                return RecognitionStatusInfo.COMPLETED_RESULT_QUERYABLE_FROM_SERVICE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
