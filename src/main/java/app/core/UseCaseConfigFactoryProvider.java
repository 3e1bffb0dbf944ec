package app.core;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory;
import androidx.camera.core.impl.UseCaseConfigFactory;

/**
 * Gives CameraX the Camera2 defaults for its use-case configs.
 */
public final class UseCaseConfigFactoryProvider implements UseCaseConfigFactory.Provider {
    @Override
    public UseCaseConfigFactory newInstance(Context context) {
        return new Camera2UseCaseConfigFactory(context);
    }
}
