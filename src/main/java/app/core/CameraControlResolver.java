/*
 * Adapts a camera control call to the callback-to-future bridge. The future library hands a
 * completer to attachCompleter, and the resolver forwards it, together with the stored control, to
 * one of three static Camera2CameraControl methods. The type fixed at construction decides which
 * method receives it.
 */
package app.core;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraControlResolver implements CallbackToFutureAdapter.Resolver {
    public final int type;
    public final Camera2CameraControl control;

    public CameraControlResolver(Camera2CameraControl camera2CameraControl, int i) {
        this.type = i;
        this.control = camera2CameraControl;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object result;
        // The type selects which camera control callback receives the completer.
        switch (this.type) {
            case 0:
                result = Camera2CameraControl.c(this.control, completer);
                break;
            case 1:
                result = Camera2CameraControl.f(this.control, completer);
                break;
            // Any type other than 0 or 1, negative values included, falls through to h.
            default:
                result = Camera2CameraControl.h(this.control, completer);
                break;
        }
        return result;
    }
}
