package app.galdeto.faceid.data.dataSource.model.local.livenessModels

/**
 * A representation of the status of a liveness job.
 */
enum class LivenessStatusInfo(val value: Int) {
    /**
     * NOT_COMPUTED (0) means the liveness job has produced no result yet.
     */
    NOT_COMPUTED(0),
    FAILED(1),
    LIVE(2),
    SPOOF(3),

    /**
     * Indicates a completed status of the liveness operation whose result
     * can be queried from the service.
     */
    COMPLETED_RESULT_QUERYABLE_FROM_SERVICE(4)
}
