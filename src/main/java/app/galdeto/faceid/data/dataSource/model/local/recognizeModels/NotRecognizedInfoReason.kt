package app.galdeto.faceid.data.dataSource.model.local.recognizeModels

/**
 * Indicates the reason why a face was not recognized.
 */
enum class NotRecognizedInfoReason(val value: Int) {

    /** Indicates there has been no reason provided when a not recognized status is returned. */
    NONE(0),

    /**
     * Indicates that the maximum number of attempts to recognize a face has been met.
     */
    MAX_ATTEMPS_REACHED(1),

    /** Indicates that the timeout value during Detect and Recognize operation has expired and face is not yet recognized. */
    TIMED_OUT(2);
}
