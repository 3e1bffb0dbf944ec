package app.galdeto.faceid.data.dataSource.model.local.faceTrackModel

/**
 * The Action that the client needs to perform.
 */
enum class ActionRequiredFromApplicationInfo(val value: Int) {
    /**
     * NONE (0) means nothing is required from the application. Codes run 0 to 8 in declaration
     * order, so value matches ordinal; reordering entries would break that match.
     */
    NONE(0),

    /** The display brightness needs to be increased while taking an image frame for face tracking */
    BRIGHTEN_DISPLAY(1),

    /** The display brightness needs to be lowered while taking an image frame for face tracking */
    DARKEN_DISPLAY(2),

    /** Ask the user to smile sincerely to the camera */
    SHOW_SMILE(3),

    /** Lock camera focus during recording */
    LOCK_FOCUS(4),

    /** Lock camera exposure during recording */
    LOCK_EXPOSURE(5),

    /** Unlock camera exposure after recording */
    UNLOCK_EXPOSURE(6),

    /** Unlock camera exposure and focus after recording */
    UNLOCK_EXPOSURE_AND_FOCUS(7),

    /**
     * Stop camera if not needed in order to stop getting image frames from camera.
     * The guidance is about application doesn't need the camera open anymore.
     */
    STOP_CAMERA(8);
}
