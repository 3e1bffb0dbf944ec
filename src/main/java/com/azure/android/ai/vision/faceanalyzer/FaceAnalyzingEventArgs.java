/*
 * Wraps a native session-event handle. During construction it asks VisionEventArgsJNI for the
 * handle of its result and wraps that once in a FaceAnalyzingResult, which getResult then returns
 * each time.
 */
package com.azure.android.ai.vision.faceanalyzer;

import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.ai.vision.common.internal.implementation.VisionEventArgsJNI;
import com.azure.android.ai.vision.common.SessionEventArgs;

public final class FaceAnalyzingEventArgs extends SessionEventArgs {
    public FaceAnalyzingEventArgs(SafeHandle handleValue) {
        super(handleValue);
        SafeHandle resultHandle = VisionEventArgsJNI.getResultHandle(super.getHandle());

        result = new FaceAnalyzingResult(resultHandle);
    }

    public FaceAnalyzingResult getResult() {
        return this.result;
    }

    private FaceAnalyzingResult result;
}
