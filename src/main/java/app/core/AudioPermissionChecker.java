/*
 * Reports whether the microphone recording permission is held and asks for it when needed. Checks
 * go through PermissionUtils against the stored Context, and requests are handed to the injected
 * PermissionRequestHandler, so the two share only the permission string.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPermissionChecker implements AudioPermissionContract {
    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final PermissionRequestHandler permissionRequestHandler;

    public AudioPermissionChecker(Context context, PermissionRequestHandler permissionRequestHandler) {
        // Both dependencies are checked here, so a null fails at construction instead of at the
        // first check or request.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissionRequestHandler, "permissionRequestHandler");
        this.context = context;
        this.permissionRequestHandler = permissionRequestHandler;
    }

    @Override // app.core.AudioPermissionContract
    public boolean hasAudioRecordPermission() {
        return PermissionUtils.isGranted(this.context, "android.permission.RECORD_AUDIO");
    }

    @Override // app.core.AudioPermissionContract
    public void requestAudioPermission() {
        // Only starts the request; the grant result comes back through the handler, not through
        // this method.
        this.permissionRequestHandler.requestPermission("android.permission.RECORD_AUDIO");
    }

    /**
     * Holds no members; the constructor taking a DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
