/*
 * Relays onCreateWindow from a WebWindowHost listener to the stored WindowHandler, silently
 * ignoring calls whose string is null.
 */
package app.core;

public final class WindowCreateListener implements WebWindowHost.Listener {
    public final WindowHandler handler;

    public WindowCreateListener(WindowHandler windowHandler) {
        this.handler = windowHandler;
    }

    @Override
    public void onCreateWindow(String str) {
        if (str != null) {
            this.handler.createWindow(str);
        }
    }
}
