/*
 * Creates native vision sessions and the views opened on them, and drives those views. A session
 * handle comes from createSessionHandle, and createSessionViewHandle opens a view on it. The view
 * handle is then passed to the single-shot or continuous start and stop calls, to the
 * adapter-message call and to the event-callback registration. The create, start, stop, message
 * and callback methods check their required arguments, forward to a private wrapper around
 * VisionNatives, and pass the returned status to Contracts.throwIfFail; the release and reload
 * methods forward without that check.
 */
package com.azure.ai.vision.common.internal.implementation;

import app.core.HashCombiner;
import app.core.SpacerHelper;

public final class VisionSessionJNI {
    private static final void reloadExtensionLibraries() { VisionNatives.reloadExtensionLibraries(); }

    private static final long releaseVisionSessionHandle(long sessionHandle) { return VisionNatives.releaseVisionSessionHandle(sessionHandle); }

    private static final long releaseVisionSessionViewHandle(long sessionViewHandle) { return VisionNatives.releaseVisionSessionViewHandle(sessionViewHandle); }

    private static final long sessionViewStartSingleShot(SafeHandle handle, SafeHandle outputFramesHandle,SafeHandle resultHandle) { return VisionNatives.sessionViewStartSingleShot(handle, outputFramesHandle, resultHandle); }

    private static final long sessionViewStopSingleShot(SafeHandle sessionViewHandle, SafeHandle resultHandle) { return VisionNatives.sessionViewStopSingleShot(sessionViewHandle, resultHandle); }

    private static final long sessionViewStartContinuous(SafeHandle handle, SafeHandle outputFramesHandle) { return VisionNatives.sessionViewStartContinuous(handle, outputFramesHandle); }

    private static final long sessionViewStopContinuous(SafeHandle sessionViewHandle, SafeHandle resultHandle) { return VisionNatives.sessionViewStopContinuous(sessionViewHandle, resultHandle); }

    private static final long sessionViewSendEngineAdapterMessage(SafeHandle sessionViewHandle, String type, String adapterId, SafeHandle propertiesHandle, byte[] buffer, SafeHandle resultHandle) { return VisionNatives.sessionViewSendEngineAdapterMessage(sessionViewHandle, type, adapterId, propertiesHandle, buffer, resultHandle); }

    private static final long sessionViewEventSetCallback(Object javaObject, SafeHandle sessionViewHandle, String eventName) { return VisionNatives.sessionViewEventSetCallback(javaObject, sessionViewHandle, eventName); }

    private static final long createSessionHandle(SafeHandle createOptionsHandle, SafeHandle resultHandle, IntRef sessionHandle) { return VisionNatives.createSessionHandle(createOptionsHandle, resultHandle, sessionHandle); }

    private static final long createSessionViewHandle(SafeHandle sessionHandle, String viewKind, SafeHandle propertiesHandle, IntRef sessionViewHandle) { return VisionNatives.createSessionViewHandle(sessionHandle, viewKind, propertiesHandle, sessionViewHandle); }

    /**
     * The status returned by the native release is dropped rather than passed to throwIfFail.
     */
    public static void releaseSession(long handle) {
        VisionSessionJNI.releaseVisionSessionHandle(handle);
    }

    public static void releaseSessionView(long handle) {
        VisionSessionJNI.releaseVisionSessionViewHandle(handle);
    }

    /**
     * The create options are required, but resultHandle is forwarded without a null check.
     */
    public static SafeHandle createSessionHandle(SafeHandle createOptionsHandle, SafeHandle resultHandle) {
        Contracts.throwIfNull(createOptionsHandle, "createOptions");
        final IntRef sessionHandle = new IntRef(0L);
        // The new value is read from the IntRef only after the status check; the caller must close
        // the returned SafeHandle to free the session.
        Contracts.throwIfFail(VisionSessionJNI.createSessionHandle(createOptionsHandle, resultHandle, sessionHandle));
        return new SafeHandle(sessionHandle.getValue(), new HashCombiner(16));
    }

    public static SafeHandle createSessionViewHandle(SafeHandle sessionHandle, String viewKind, SafeHandle propertiesHandle) {
        Contracts.throwIfNull(sessionHandle, "session");
        // viewKind must be non-null and not blank, while propertiesHandle is forwarded as it is.
        Contracts.throwIfNullOrWhitespace(viewKind, "viewKind");
        final IntRef sessionViewHandle = new IntRef(0L);
        Contracts.throwIfFail(VisionSessionJNI.createSessionViewHandle(sessionHandle, viewKind, propertiesHandle, sessionViewHandle));
        return new SafeHandle(sessionViewHandle.getValue(), new HashCombiner(15));
    }

    public static void reloadExtension() {
        VisionSessionJNI.reloadExtensionLibraries();
    }

    /**
     * Here the result handle is built first with value 0 and passed into the native call. The same
     * object is returned, so the value the native side leaves in it is what the caller gets, and
     * the caller must close it.
     */
    public static SafeHandle sessionViewSingleShotStart(SafeHandle sessionViewHandle, SafeHandle outputFramesHandle) {
        Contracts.throwIfNull(sessionViewHandle, "sessionView");
        final SafeHandle resultHandle = new SafeHandle(0L, new HashCombiner(14));
        Contracts.throwIfFail(VisionSessionJNI.sessionViewStartSingleShot(sessionViewHandle, outputFramesHandle, resultHandle));
        return resultHandle;
    }

    public static void sessionViewSingleShotStop(SafeHandle sessionViewHandle, SafeHandle resultHandle) {
        Contracts.throwIfNull(sessionViewHandle, "sessionView");
        Contracts.throwIfFail(VisionSessionJNI.sessionViewStopSingleShot(sessionViewHandle, resultHandle));
    }

    /**
     * Continuous mode takes no result handle at start; one is supplied only to
     * sessionViewContinuousStop.
     */
    public static void sessionViewContinuousStart(SafeHandle sessionViewHandle, SafeHandle outputFramesHandle) {
        Contracts.throwIfNull(sessionViewHandle, "sessionView");
        Contracts.throwIfFail(VisionSessionJNI.sessionViewStartContinuous(sessionViewHandle, outputFramesHandle));
    }

    public static void sessionViewContinuousStop(SafeHandle sessionViewHandle, SafeHandle resultHandle) {
        Contracts.throwIfNull(sessionViewHandle, "sessionView");
        Contracts.throwIfFail(VisionSessionJNI.sessionViewStopContinuous(sessionViewHandle, resultHandle));
    }

    public static SafeHandle sessionViewSendAdapterMessage(SafeHandle sessionViewHandle, String type, String adapterId, SafeHandle propertiesHandle, byte[] buffer) {
        // Only the view handle and the message type are required; adapterId, propertiesHandle and
        // buffer are forwarded even when null.
        Contracts.throwIfNull(sessionViewHandle, "handle");
        Contracts.throwIfNull(type, "message");
        final SafeHandle resultHandle;
        // The result handle is created inside the argument list with value 0 so the native call
        // can fill it, and is returned for the caller to close.
        Contracts.throwIfFail(VisionSessionJNI.sessionViewSendEngineAdapterMessage(sessionViewHandle, type, adapterId, propertiesHandle, buffer, resultHandle = new SafeHandle(0L, new SpacerHelper(18))));
        return resultHandle;
    }

    /**
     * javaObject is handed to native code without a check; only the view handle and a non-blank
     * event name are required.
     */
    public static void sessionViewEventCallbackSet(Object javaObject, SafeHandle sessionViewHandle, String eventName) {
        Contracts.throwIfNull(sessionViewHandle, "sessionView");
        Contracts.throwIfNullOrWhitespace(eventName, "name");
        Contracts.throwIfFail(VisionSessionJNI.sessionViewEventSetCallback(javaObject, sessionViewHandle, eventName));
    }
}
