/*
 * Describes a face that is still being analyzed. Base face data comes from a JSON node and the
 * tracking state is fixed at construction. The pending application action, feedback and warning
 * are attached later through setters and stay null until then. Closing releases only the attached
 * action task and its native handle.
 */
package com.azure.android.ai.vision.faceanalyzer;

import app.core.JsonNode;

/**
 * AnalyzingFace.
 */
public final class AnalyzingFace extends FaceResults implements AutoCloseable {
    /**
     * Owned by this face once set; close releases it.
     */
    private ActionRequiredFromApplicationTask actionRequiredFromApplicationTask;
    private FeedbackForFace feedbackForFace;
    private Warning warning;
    private FaceTrackingState faceTrackingState;

    public AnalyzingFace(JsonNode jsonNode, FaceTrackingState faceTrackingState) {
        super(jsonNode);
        this.faceTrackingState = faceTrackingState;
    }

    /**
     * @see AutoCloseable#close()
     */
    @Override
    public void close() throws Exception {
        // Setting the field to null after closing makes repeated close calls harmless.
        if (this.actionRequiredFromApplicationTask != null) {
            this.actionRequiredFromApplicationTask.close();
            this.actionRequiredFromApplicationTask = null;
        }
    }

    /**
     * Get actionRequiredFromApplicationTask.
     * @return ActionRequiredFromApplicationTask
     */
    public final ActionRequiredFromApplicationTask getActionRequiredFromApplicationTask() {
        return this.actionRequiredFromApplicationTask;
    }

    /**
     * Get face tracking state.
     * @return FaceTrackingState
     */
    public final FaceTrackingState getFaceTrackingState() {
        return this.faceTrackingState;
    }

    /**
     * Face feedback for application.
     * @return FeedbackForFace
     */
    public final FeedbackForFace getFeedbackForFace() {
        return this.feedbackForFace;
    }

    /**
     * Face tracking warnings
     * @return Warning
     */
    public final Warning getWarning() {
        return this.warning;
    }

    /**
     * Does not close a task that was attached earlier; only the task held when close runs is
     * released.
     */
    public final void setActionRequiredFromApplicationTask(ActionRequiredFromApplicationTask actionRequiredFromApplicationTask) {
        this.actionRequiredFromApplicationTask = actionRequiredFromApplicationTask;
    }

    public final void setFeedbackForFace(FeedbackForFace feedbackForFace) {
        this.feedbackForFace = feedbackForFace;
    }

    public final void setWarning(Warning warning) {
        this.warning = warning;
    }
}
