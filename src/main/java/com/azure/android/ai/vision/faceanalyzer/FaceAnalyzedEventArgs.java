package com.azure.android.ai.vision.faceanalyzer;

import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.ai.vision.common.internal.implementation.VisionEventArgsJNI;
import com.azure.android.ai.vision.common.SessionEventArgs;

/**
 * FaceAnalyzedEventArgs class.
 *
 */
public final class FaceAnalyzedEventArgs extends SessionEventArgs {
    private FaceAnalyzedResult result;

    public FaceAnalyzedEventArgs(SafeHandle handle) {
        super(handle);

        // FaceAnalyzedResult reads its properties and frame from this handle inside its
        // constructor. The result keeps the handle and releases it when it is closed.
        SafeHandle faceAnalyzedResultHandle = VisionEventArgsJNI.getResultHandle(getHandle());
        this.result = new FaceAnalyzedResult(faceAnalyzedResultHandle);
    }

    public FaceAnalyzedResult getResult() {
        return this.result;
    }
}
