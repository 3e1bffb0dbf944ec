package app.galdeto.faceid.data.dataSource.model.local.recognizeModels

/**
 * A representation of the status of a recognition job.
 */
enum class RecognitionStatusInfo(val value: Int) {
    /**
     * NOT_COMPUTED (0) means the recognition job has produced no result yet.
     */
    NOT_COMPUTED(0),
    FAILED(1),
    NOT_RECOGNIZED(2),
    RECOGNIZED(3),

    /**
     * Indicates a completed status of the recognition operation whose result can be queried
     * from the service.
     */
    COMPLETED_RESULT_QUERYABLE_FROM_SERVICE(4)
}
