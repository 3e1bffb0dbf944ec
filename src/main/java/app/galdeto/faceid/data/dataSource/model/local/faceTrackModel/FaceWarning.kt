package app.galdeto.faceid.data.dataSource.model.local.faceTrackModel

/** List of warnings that the client application can present to the user while they are being recorded. */
enum class FaceWarning(val value: Int) {
    /**
     * NONE (0) means there is no warning to show; codes 1 to 5 each name one frame condition.
     */
    NONE(0),

    /** Reported when frame is blurred */
    TOO_BLURRY(1),

    /** Reported when face brightness is lower than threshold */
    FACE_TOO_DARK(2),

    /** Reported when face brightness is higher than threshold */
    FACE_TOO_BRIGHT(3),

    /** Reported when face region is low fidelity */
    LOW_FIDELITY_FACE_REGION(4),

    /** Reported when frame rate is low */
    LOW_FRAME_RATE(5);
}
