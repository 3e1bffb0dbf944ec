package app.galdeto.faceid.data.dataSource.model.local.faceTrackModel

/** The state information of the tracked face. */
enum class FaceTrackingStateInfo(val value: Int) {
    /**
     * NONE (0) means no tracking state; codes 1 to 3 follow the face's lifecycle.
     */
    NONE(0),

    /** Represents a face that was found inside the frame. */
    NEW(1),

    /** Represents a face tracked inside a previous frame. */
    TRACKED(2),

    /** Represents a face that was tracked in a previous frame but it is no longer found inside the frame. */
    LOST(3)
}
