/*
 * Carries one action the application must perform for a tracked face, along with that face's UUID
 * and the native result handle the action came with. The caller reads the action with getAction,
 * performs it, then calls setAsCompleted, which reports the action's message name and the face
 * UUID back through the handle. Closing releases the handle, and after that setAsCompleted does
 * nothing.
 */
package com.azure.android.ai.vision.faceanalyzer;

import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.ai.vision.common.internal.implementation.VisionSessionJNI;

/**
 * ActionRequiredFromApplicationTask.
 */
public final class ActionRequiredFromApplicationTask implements AutoCloseable {
    private ActionRequiredFromApplication action;
    private String faceUUID;
    /**
     * Owned by this task and released by close; it is null after close.
     */
    private SafeHandle resultHandle;

    public ActionRequiredFromApplicationTask(ActionRequiredFromApplication action, String faceUUID, SafeHandle resultHandle) {
        this.action = action;
        this.faceUUID = faceUUID;
        this.resultHandle = resultHandle;
    }

    /**
     * @see AutoCloseable#close()
     */
    @Override
    public void close() throws Exception {
        // Nulling the field after closing makes a second close a no-op, and later setAsCompleted
        // calls do nothing as well.
        if (this.resultHandle != null) {
            this.resultHandle.close();
            this.resultHandle = null;
        }
    }

    /**
     * Get the action required from the application.
     * @return Action
     */
    public final ActionRequiredFromApplication getAction() {
        return this.action;
    }

    /**
     * Set action as completed.
     */
    public final void setAsCompleted() {
        if (this.resultHandle != null) {
            // Maps each action to the message name that is sent back; for example, LOCK_FOCUS
            // becomes "LockFocus". Any action not listed, including a null action, yields an empty
            // name.
            String actionString =
                    this.action == ActionRequiredFromApplication.BRIGHTEN_DISPLAY ? "BrightenScreen" :
                            this.action == ActionRequiredFromApplication.DARKEN_DISPLAY ? "DarkenScreen" :
                                    this.action == ActionRequiredFromApplication.SHOW_SMILE ? "ShowSmile" :
                                            this.action == ActionRequiredFromApplication.LOCK_FOCUS ? "LockFocus" :
                                                    this.action == ActionRequiredFromApplication.LOCK_EXPOSURE ? "LockExposure" :
                                                            this.action == ActionRequiredFromApplication.UNLOCK_EXPOSURE ? "UnlockExposure" :
                                                                    this.action == ActionRequiredFromApplication.UNLOCK_EXPOSURE_AND_FOCUS ? "UnlockExposureAndFocus" :
                                                                            this.action == ActionRequiredFromApplication.STOP_CAMERA ? "StopCamera" :
                                                                                    "";

            // The object returned by the adapter call is closed at once and never read. The result
            // handle itself stays open until close.
            VisionSessionJNI.sessionViewSendAdapterMessage(
                    this.resultHandle,
                    actionString,
                    this.faceUUID,
                    null,
                    null).close();
        }

    }
}
