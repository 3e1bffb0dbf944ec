/*
 * Holds a single process-wide VisionSourceAccessor through which other code reaches the camera of
 * a VisionSource; the camera-based VisionSource constructor installs it, replacing any earlier
 * one. The static helpers forward to it, so an accessor must be set before they are called.
 */
package com.azure.android.ai.vision.common.implementation;

public final class VisionSourceHelper {

    private VisionSourceHelper(){

    }
    public interface VisionSourceAccessor {
        void autoFocus(Runnable callBack);
        void startAndroidCamera(Runnable callBack);
        void stopAndroidCamera(Runnable callBack);
        void addSubscriber(IAndroidCameraSubscriber subscriber);
        void setAutoExposureAndWhiteBalanceLock(boolean lockFlag, Runnable callBack);
        void setFocusLock(boolean lockFlag, Runnable callBack);
    }

    /**
     * Null until the first setVisionSourceAccessor call.
     */
    private static VisionSourceAccessor visionSourceAccessor;

    /**
     * Set the implementation of {@link VisionSourceAccessor}.
     *
     * @param accessor the VisionSourceAccessor to utilize.
     */
    public static void setVisionSourceAccessor(VisionSourceAccessor accessor) {
        // Null is rejected, so once set, the helpers never see a null accessor.
        if (accessor == null)
            throw new IllegalArgumentException();
        visionSourceAccessor = accessor;
    }

    public static VisionSourceAccessor getVisionSourceAccessor() {
        return visionSourceAccessor;
    }

    public static void startAndroidCamera(Runnable callBack){
        // Throws NullPointerException if no accessor has been set yet.
        visionSourceAccessor.startAndroidCamera(callBack);
    }

    public static void addSubscriber(IAndroidCameraSubscriber subscriber){
        visionSourceAccessor.addSubscriber(subscriber);
    }

}
