/*
 * Holds an event's native handle together with the session id read from the event's properties at
 * construction.
 */
package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.ai.vision.common.internal.implementation.VisionEventArgsJNI;

public class SessionEventArgs {
    private SafeHandle eventArgsHandle = null;

    private String sessionId;

    public SessionEventArgs(SafeHandle handle) {

        // The properties handle and its collection are closed when this block exits; only the
        // copied session id string and the event handle outlive it.
        try (SafeHandle hProperties = VisionEventArgsJNI.getPropertiesHandle(handle);
             PropertyCollection propertyCollection = new PropertyCollection(hProperties)) {
            sessionId = propertyCollection.getProperty("session.id");
            eventArgsHandle = handle;
        }
    }

    public SafeHandle getHandle() {
        return eventArgsHandle;
    }

    /**
     * Gets the session ID of the event.
     */
    public String getSessionId() {
        return sessionId;
    }
}
