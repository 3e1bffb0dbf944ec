/*
 * Turns the stop reason reported by a session's stopped event into a FaceAnalysisStoppedReason
 * constant.
 */
package com.azure.android.ai.vision.faceanalyzer;

import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.android.ai.vision.common.SessionStoppedEventArgs;

public final class FaceAnalysisStoppedEventArgs extends SessionStoppedEventArgs {
    private FaceAnalysisStoppedReason reason;

    /**
     * The constructor.
     * @param handle SafeHandle.
     */
    public FaceAnalysisStoppedEventArgs (SafeHandle handle) {
        super(handle);
        // The reason text is parsed as an integer and offset by one to index the constants, so "0"
        // selects the second constant. Non-numeric text makes the constructor throw.
        this.reason = FaceAnalysisStoppedReason.values()[Integer.parseInt(this.getStoppedReason()) + 1];
    }

    /**
     * Get FaceAnalysisStoppedReason.
     * @return FaceAnalysisStoppedReason
     */
    public final FaceAnalysisStoppedReason getReason() {
        return this.reason;
    }
}
