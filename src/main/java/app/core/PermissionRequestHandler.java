package app.core;

/** Asks the driver for one runtime permission. */
public interface PermissionRequestHandler {
    void requestPermission(String permission);
}
