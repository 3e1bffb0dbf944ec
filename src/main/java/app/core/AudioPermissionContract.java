package app.core;

/** Tells whether the app may record audio, and asks the driver for it. */
public interface AudioPermissionContract {
    boolean hasAudioRecordPermission();

    void requestAudioPermission();
}
