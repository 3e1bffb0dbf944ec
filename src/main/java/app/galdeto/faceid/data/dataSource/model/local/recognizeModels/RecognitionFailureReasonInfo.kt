package app.galdeto.faceid.data.dataSource.model.local.recognizeModels

/** Identifies the reason why a recognition attempt was not practicable. */
enum class RecognitionFailureReasonInfo(val value: Int) {
    /** No failure reason. */
    NONE(0),

    /** Face recognition failed generically due to an error. */
    GENERIC_FAILURE(1),

    /** The face within the image was not sufficiently frontal in pose. */
    FACE_NOT_FRONTAL(2),

    /** The face within the image contained an occlusion of the eye region. */
    FACE_EYE_REGION_NOT_VISIBLE(3),

    /** The face within the image contained an excessive increase or decrease of brightness. */
    EXCESSIVE_FACE_BRIGHTNESS(4),

    /**
     * Reported when the image was too blurred for recognition to be performed. Codes here differ
     * from LivenessFailureReasonInfo: blur is 5 here but 3 there, so map between the two by name,
     * not value.
     */
    EXCESSIVE_IMAGE_BLUR_DETECTED(5),

    /** Reported when the image provided did not contain any detectable face. */
    FACE_NOT_FOUND(6),

    /** Reported when more than one face was found within the image. */
    MULTIPLE_FACE_FOUND(7),

    /** Reported when the requested to process request could not be decoded. */
    CONTENT_DECODING_ERROR(8),

    /** Reported when the image size in which a face was found exceeds maximum allowable limits. */
    IMAGE_SIZE_IS_TOO_LARGE(9),

    /** Reported when the image size in which a face was found is below the minimum allowable limits. */
    IMAGE_SIZE_IS_TOO_SMALL(10),

    /** Reported when the MediaType from a request to process was not supported. */
    UNSUPPORTED_MEDIA_TYPE(11);
}
