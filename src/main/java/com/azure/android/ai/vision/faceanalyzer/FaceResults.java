/*
 * Builds one face's summary from a JSON node: its UUID plus whichever attributes appear in its
 * Attributes array. Only entries whose QualityFilterFailureReason is 0 and that have a Result are
 * used. They are dispatched by Type to a bounding box, a recognition result from either identity
 * or verification, a liveness result, or a head pose. A later entry of the same kind overwrites an
 * earlier one. The liveness result is never null, while the other results stay null when no
 * matching entry exists.
 */
package com.azure.android.ai.vision.faceanalyzer;

import com.azure.android.ai.vision.common.BoundingBox;

import java.util.Map;
import java.util.UUID;

import app.core.JsonNode;

public class FaceResults
{
    /**
     * UUID.fromString throws IllegalArgumentException on a malformed UUID, and that exception
     * propagates out of the constructor.
     */
    public FaceResults(JsonNode jsonNode)
    {
        faceUuid = UUID.fromString(jsonNode.get("UUID").asString());

        JsonNode attributes = jsonNode.get("Attributes");
        // Set before the loop so getLivenessResult returns an empty LivenessResult when no
        // liveness entry passes the filter.
        livenessResult = new LivenessResult();

        for(int i = 0; i < attributes.count(); i++)
        {
            JsonNode currentNode = attributes.get(i);
            // Entries whose quality filter reports any non-zero reason are skipped entirely,
            // whatever their Type.
            if (currentNode.get("QualityFilterFailureReason").asInt() == 0 && currentNode.hasValue("Result"))
            {
                String type = currentNode.get("Type").asString();
                if (type.equals("FaceEngine::BoundingBox"))
                {
                    JsonNode boundingBoxResult = currentNode.get("Result");
                    // Built from integer pixel values in Left, Top, Width, Height order.
                    boundingBox = new BoundingBox(
                            boundingBoxResult.get("Left").asInt(),
                            boundingBoxResult.get("Top").asInt(),
                            boundingBoxResult.get("Width").asInt(),
                            boundingBoxResult.get("Height").asInt());
                }
                else if (type.equals("FaceEngine::FaceIdentity"))
                {
                    JsonNode recognitionNode = currentNode.get("Result");

                    // Identity and verification entries both write recognitionResult, so whichever
                    // comes later in the array wins.
                    recognitionResult = new RecognitionResult();
                    recognitionResult.setConfidence(recognitionNode.get("Confidence").asFloat());
                    // A missing PersonId is stored as an empty string rather than null.
                    recognitionResult.setRecognizedIdentifier(recognitionNode.hasValue("PersonId") ?
                            recognitionNode.get("PersonId").asString() : "");

                    int recognitionStatus = currentNode.get("Status").asInt();
                    // Status 0 maps to RECOGNIZED and 2 to NOT_RECOGNIZED; any other value, such
                    // as 1, maps to FAILED.
                    recognitionResult.setRecognitionStatus( recognitionStatus == 0
                                    ? RecognitionStatus.RECOGNIZED
                                    : recognitionStatus == 2
                                            ? RecognitionStatus.NOT_RECOGNIZED
                                            : RecognitionStatus.FAILED);

                    // The result id comes from the apim-request-id field and must be a valid UUID
                    // string.
                    recognitionResult.setResultId(UUID.fromString(recognitionNode.get("apim-request-id").asString()));
                }
                else if (type.equals("FaceEngine::FaceVerificationResult"))
                {
                    JsonNode recognitionNode = currentNode.get("Result");

                    recognitionResult = new RecognitionResult();
                    recognitionResult.setConfidence(recognitionNode.get("Confidence").asFloat());
                    recognitionResult.setRecognizedIdentifier(recognitionNode.hasValue("PersonId") ?
                            recognitionNode.get("PersonId").asString() : "");

                    boolean verified = recognitionNode.get("Verified").asBoolean();
                    String failureReason = recognitionNode.get("FailureReason").asString();

                    // Verified=true wins regardless of FailureReason. Otherwise the special reason
                    // CompletedResultQueryableFromService gives its own status, and every other
                    // reason gives NOT_RECOGNIZED.
                    recognitionResult.setRecognitionStatus(verified
                                    ? RecognitionStatus.RECOGNIZED
                                    : failureReason.equals("CompletedResultQueryableFromService")
                                            ? RecognitionStatus.COMPLETED_RESULT_QUERYABLE_FROM_SERVICE
                            : RecognitionStatus.NOT_RECOGNIZED);

                    RecognitionFailureReason recognitionFailureReason = failureReason.equals("FaceNotFrontal")
                                ? RecognitionFailureReason.NONE
                                : failureReason.equals("FaceEyeRegionNotVisible")
                                ? RecognitionFailureReason.NONE
                                : failureReason.equals("ExcessiveImageBlurDetected")
                                ? RecognitionFailureReason.NONE
                                : failureReason.equals("ExcessiveFaceBrightness")
                                ? RecognitionFailureReason.NONE
                                : failureReason.equals("FaceNotFound")
                                ? RecognitionFailureReason.NONE
                                : failureReason.equals("MultipleFaceFound")
                                ? RecognitionFailureReason.NONE
                                : failureReason.equals("ContentDecodingError")
                                ? RecognitionFailureReason.NONE
                                : failureReason.equals("ImageSizeIsTooLarge")
                                ? RecognitionFailureReason.NONE
                                : failureReason.equals("ImageSizeIsTooSmall")
                                ? RecognitionFailureReason.NONE
                                : failureReason.equals("UnsupportedMediaType")
                                ? RecognitionFailureReason.NONE
                                : RecognitionFailureReason.NONE;

                    recognitionResult.setResultId(UUID.fromString(recognitionNode.get("apim-request-id").asString()));
                }
                else if (type.equals("FaceEngine::FaceLivenessResult"))
                {
                    // Replaces the default empty result, so only the last passing liveness entry
                    // is kept.
                    livenessResult = new LivenessResult();

                    JsonNode livenessNode = currentNode.get("Result");

                    String failureReason = livenessNode.get("FailureReason").asString();
                    // Unlisted failure strings, including an empty one, map to NONE.
                    livenessResult.setLivenessFailureReason(
                            failureReason.equals("FaceMouthRegionNotVisible")
                                    ? LivenessFailureReason.FACE_MOUTH_REGION_NOT_VISIBLE
                                    : failureReason.equals("FaceEyeRegionNotVisible")
                                    ? LivenessFailureReason.FACE_EYE_REGION_NOT_VISIBLE
                                    : failureReason.equals("ExcessiveImageBlurDetected")
                                    ? LivenessFailureReason.EXCESSIVE_IMAGE_BLUR_DETECTED
                                    : failureReason.equals("ExcessiveFaceBrightness")
                                    ? LivenessFailureReason.EXCESSIVE_FACE_BRIGHTNESS
                                    : failureReason.equals("FaceWithMaskDetected")
                                    ? LivenessFailureReason.FACE_WITH_MASK_DETECTED
                                    : failureReason.equals("ActionNotPerformed")
                                    ? LivenessFailureReason.ACTION_NOT_PERFORMED
                                    : failureReason.equals("TimedOut")
                                    ? LivenessFailureReason.TIMED_OUT
                                    : failureReason.equals("EnvironmentNotSupported")
                                        ?   LivenessFailureReason.ENVIRONMENT_NOT_SUPPORTED
                                        : failureReason.equals("FaceTrackingFailed")
                                        ? LivenessFailureReason.FACE_TRACKING_FAILED
                                        : failureReason.equals("UnexpectedClientError")
                                        ? LivenessFailureReason.UNEXPECTED_CLIENT_ERROR
                                        : failureReason.equals("UnexpectedServerError")
                                        ?LivenessFailureReason.UNEXPECTED_SERVER_ERROR
                                        : failureReason.equals("Unexpected")
                                        ? LivenessFailureReason.UNEXPECTED
                                        :   LivenessFailureReason.NONE);


                    String category = livenessNode.get("Category").asString();
                    // Unlisted categories map to NOT_COMPUTED.
                    livenessResult.setLivenessStatus(
                            category.equals("Failed")
                                    ? LivenessStatus.FAILED
                                    : category.equals("Live")
                                    ? LivenessStatus.LIVE
                                    : category.equals("Spoof")
                                    ? LivenessStatus.SPOOF
                                    : category.equals("CompletedResultQueryableFromService")
                                    ? LivenessStatus.COMPLETED_RESULT_QUERYABLE_FROM_SERVICE
                                    :   LivenessStatus.NOT_COMPUTED);

                    livenessResult.setResultId(UUID.fromString(livenessNode.get("apim-request-id").asString()));
                    // digest stays null unless a liveness entry carries request-digest.
                    if (livenessNode.hasValue("request-digest"))
                    {
                        digest = livenessNode.get("request-digest").asString();
                    }

                    livenessResult.setServiceResponseStatusCode(livenessNode.get("ServiceResponseStatusCode").asInt());
                }
                else if (type.equals("HeadPose"))
                {
                    JsonNode headposeNode = currentNode.get("Result");
                    // Angles are passed as yaw, pitch, roll in that order.
                    pose = new Pose(
                            headposeNode.get("Yaw").asFloat(),
                            headposeNode.get("Pitch").asFloat(),
                            headposeNode.get("Roll").asFloat()
                    );
                }
            }
        }
    }

    private UUID faceUuid;

    private LivenessResult livenessResult;

    private RecognitionResult recognitionResult;

    private String digest;

    private BoundingBox boundingBox;

    private Map<LandmarkName, Landmark> landmarks;

    private Pose pose;

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public String getDigest() {
        return digest;
    }

    public UUID getFaceUuid() {
        return faceUuid;
    }

    public Map<LandmarkName, Landmark> getLandmarks() {
        return landmarks;
    }

    public LivenessResult getLivenessResult() {
        return livenessResult;
    }

    public Pose getPose() {
        return pose;
    }

    public RecognitionResult getRecognitionResult() {
        return recognitionResult;
    }
}
