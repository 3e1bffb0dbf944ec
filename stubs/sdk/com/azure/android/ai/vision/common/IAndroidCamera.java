// Stand-in for a part of the Azure AI Vision SDK for Android (its Java layer; the SDK is not served
// by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.common;

import android.content.ContentResolver;
import android.view.Window;

import androidx.core.util.Consumer;

import com.azure.android.ai.vision.common.implementation.IAndroidCameraSubscriber;

/** The device camera as a vision source uses it. */
public interface IAndroidCamera {
    Window getWindow();

    ContentResolver getContentResolver();

    Consumer<Runnable> getUiConsumer();

    FrameFormat getPreviewSize();

    void startCamera(Runnable onComplete);

    void stopCamera(Runnable onComplete);

    boolean isActive();

    void autoFocus(Runnable onAutofocusComplete);

    void setFocusLock(boolean toggle, Runnable onComplete);

    void setAEAWBLock(boolean toggle, Runnable onComplete);

    boolean isAEAWBLocked();

    void destroyCamera(Runnable onComplete);

    void addSubscriber(IAndroidCameraSubscriber subscriber);

    void clearSubscriber();

    void addFrameWriterSubscriber(FrameWriter writer);
}
