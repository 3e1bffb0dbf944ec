package app.galdeto.faceid.data.dataSource.model.local.faceTrackModel

/** List of feedback for the tracked face */
enum class FeedbackFace(val value: Int) {
    /**
     * NONE (0) means there is no feedback to give; every other entry names one thing the user
     * should do or may skip.
     */
    NONE(0),

    /**
     * The user needs to look at the camera. This is typical case when user is looking in a
     * different direction
     */
    LOOK_AT_CAMERA(1),

    /** The user needs to center their face in camera (not at the center of the image) */
    FACE_NOT_CENTERED(2),

    /** The user needs to move the camera closer */
    MOVE_CLOSER(3),

    /** The user needs to move the camera farther away */
    MOVE_BACK(4),

    /** The user needs to reduce movement */
    REDUCE_MOVEMENT(5),

    /** The user needs to smile */
    SMILE(6),

    /** The user's attention to the camera is not needed. */
    ATTENTION_NOT_NEEDED(7),

    /** The user is still too far from the camera for biometric capture */
    CONTINUE_TO_MOVE_CLOSER(8)
}
