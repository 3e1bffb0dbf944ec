// Stand-in for a part of the Azure AI Vision SDK for Android (its Java layer; the SDK is not served
// by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.ai.vision.common.internal.implementation.VisionEventArgsJNI;

/** The arguments of the event that fires when a session stops; the reason is the engine's number. */
public class SessionStoppedEventArgs extends SessionEventArgs {
    private final String stoppedReason;

    public SessionStoppedEventArgs(SafeHandle handle) {
        super(handle);
        try (SafeHandle hProperties = VisionEventArgsJNI.getPropertiesHandle(handle);
             PropertyCollection properties = new PropertyCollection(hProperties)) {
            stoppedReason = properties.getProperty("session.stopped.reason", "-1");
        }
    }

    public final String getStoppedReason() {
        return stoppedReason;
    }
}
