package app.galdeto.faceid.data.dataSource.model.local.livenessModels

/**
 * A representation of the reason for failure.
 */
enum class LivenessFailureReasonInfo(val value: Int) {
    /**
     * NONE (0) means no failure reason. Codes 1 to 5 describe what was wrong with the face or
     * frame, 6 and 7 are timing failures, 8 to 11 come from the environment, tracking, client or
     * server, and 12 is the generic fallback.
     */
    NONE(0),

    /**
     * The detected face within the frame contained an occlusion of the face region in which the mouth is located.
     * This could be caused by the presence of a mask.
     */
    FACE_MOUTH_REGION_NOT_VISIBLE(1),

    /** The detected face within the frame contained an occlusion of the face region in which the eyes are located. */
    FACE_EYE_REGION_NOT_VISIBLE(2),

    /** The detected face within the frame presented an excessive blur effect such that a liveness attempt could not be performed. */
    EXCESSIVE_IMAGE_BLUR_DETECTED(3),

    /** The detected face within the frame contained an excessive increase or decrease of brightness. */
    EXCESSIVE_FACE_BRIGHTNESS(4),

    /** The detected face within the frame contained an occlusion of the face region in which the mouth is located due to the presence of a mask. */
    FACE_WITH_MASK_DETECTED(5),

    /**
     * The required action was not performed within an allowed timeframe.
     */
    ACTION_NOT_PERFORMED(6),

    /** The allocated time for a liveness attempt expired. */
    TIMED_OUT(7),

    /**
     * The environment is not supported.
     */
    ENVIRONMENT_NOT_SUPPORTED(8),

    /**
     * Face tracking failed.
     */
    FACE_TRACKING_FAILED(9),

    /**
     * An unexpected client-side error.
     */
    UNEXPECTED_CLIENT_ERROR(10),

    /**
     * An unexpected server-side error.
     */
    UNEXPECTED_SERVER_ERROR(11),

    /**
     * Generic default error.
     */
    UNEXPECTED(12)
}
